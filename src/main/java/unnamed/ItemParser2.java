/*
 * Reads one JSON object from a streaming JsonReader into a ResultPair. parse scans the outer
 * object for a single root key and passes its value to parseEntry. parseEntry reads that nested
 * object, where four known keys fill two Anchor values and two FloatKeyframeAnimation values.
 * Unknown keys are skipped at both levels.
 */
package unnamed;

import java.io.EOFException;

public class ItemParser2 {
  /**
   * Built once so that selectName can match keys by index. The order of the names decides which
   * case each key reaches.
   */
  private static final JsonReader.Options ROOT_KEY = JsonReader.Options.of(StringDecoder2.decode("Kg=="));
  private static final JsonReader.Options ENTRY_KEYS = JsonReader.Options.of(StringDecoder2.decode("LS8="), StringDecoder2.decode("OC8="), StringDecoder2.decode("ODs="),
      StringDecoder2.decode("Pw=="));

  private static ResultPair parseEntry(JsonReader reader,
                                       AnimationComposition composition) throws EOFException, JsonDataException {
    reader.beginObject();
    Anchor anchor = null;
    Anchor anchor1 = null;
    FloatKeyframeAnimation x = null;
    FloatKeyframeAnimation y = null;

    while (reader.hasNext()) {
      // selectName returns the key's index in ENTRY_KEYS, or -1 for an unknown key. In that case
      // the name is still unread, so it is skipped before its value.
      switch (reader.selectName(ENTRY_KEYS)) {
        case 0:
         anchor = AnimatableValueParser.loadBatch(reader, composition);
          break;
        case 1:
          anchor1 = AnimatableValueParser.loadBatch(reader, composition);
          break;
        case 2:
          x = AnimatableValueParser.loadDefault(reader, composition);
          break;
        case 3:
          y = AnimatableValueParser.loadDefault(reader, composition);
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }

    // Consumes the closing brace so that the caller's loop can go on with the next key.
    reader.endObject();
    return new ResultPair(anchor, anchor1, x, y);
  }

  public static ResultPair parse(JsonReader reader, AnimationComposition composition)
      throws EOFException, JsonDataException {
    reader.beginObject();
      ResultPair ResultPair = null;

    while (reader.hasNext()) {
      switch (reader.selectName(ROOT_KEY)) {
        case 0:
          // If the root key appears more than once, the last entry wins.
          ResultPair = parseEntry(reader, composition);
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();

    // A missing root key yields a ResultPair of four nulls rather than null.
    if (ResultPair == null) {
        // Return default values.
        return new ResultPair(null, null, null, null);
    }

    return ResultPair;
  }
}
