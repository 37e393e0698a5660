package unnamed;

public final class TextToken extends JsonParamsBuilder<TextToken> {
  public TextToken(String text) {
    super();
    IntrinsicChecks.W9k5J9(text, StringDecoder2.decode(""));
    putString(text);
  }
}
