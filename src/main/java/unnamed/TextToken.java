/*
 * Builds a JsonParamsBuilder whose only content is the given text, added through putString.
 */
package unnamed;

public final class TextToken extends JsonParamsBuilder<TextToken> {
  public TextToken(String text) {
    super();
    IntrinsicChecks.checkNotNullParameter(text, StringDecoder2.decode(""));
    putString(text);
  }
}
