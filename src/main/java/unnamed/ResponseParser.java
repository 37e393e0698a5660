/*
 * Reads the fields of one JSON object into a ShapePath, matching names by their position in
 * FIELD_NAMES and skipping any other field.
 */
package unnamed;

import java.io.EOFException;

class ResponseParser {
  static JsonReader.Options FIELD_NAMES = JsonReader.Options.of(StringDecoder2.decode("JSE="), StringDecoder2.decode("IiIm"), StringDecoder2.decode("ID8="), StringDecoder2.decode("Iyg="));

  /**
   * Expects the reader to be inside the object already, since it loops on hasNext without
   * beginObject or endObject. Absent fields keep null, 0, null and false.
   */
  static ShapePath parse(JsonReader reader, AnimationComposition composition) throws EOFException, JsonDataException {
    String url = null;
    int width = 0;
    PathKeyframeAnimation d = null;
    boolean matchColor = false;

    while (reader.hasNext()) {
      int selection = reader.selectName(FIELD_NAMES);
      switch (selection) {
        case 0:
          url = reader.nextString();
          break;

        case 1:
          width = reader.nextInt();
          break;

        case 2:
          d = AnimatableValueParser.loadScaled(reader, composition);
          break;

        case 3:
          matchColor = reader.nextBoolean();
          break;

        default:
          reader.skipValue();
      }
    }

    return new ShapePath(url, width, d, matchColor);
  }
}
