/*
 * Reads one JSON object into a FontAsset. The position of each name in propertyNames decides
 * whether the value fills the first, second or third string or the size, and any other name is
 * skipped. A field that never appears stays null, and the size stays 0.
 */
package unnamed;

import java.io.EOFException;

class TextDataParser {
  private static final JsonReader.Options propertyNames = JsonReader.Options.of(
      StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode(""),
      StringDecoder2.decode(""));

  static FontAsset parse(JsonReader reader) throws EOFException, JsonDataException {
    reader.beginObject();
    String ch = null;
    String fFamily = null;
    String style = null;
    float size = 0f;
    while (reader.hasNext()) {
      switch (reader.selectName(propertyNames)) {
        case 0:
          ch = reader.nextString();
          break;
        case 1:
          fFamily = reader.nextString();
          break;
        case 2:
          style = reader.nextString();
          break;
        case 3:
          // The JSON number is read as a double and narrowed to float, which keeps about seven
          // significant digits.
          size = (float) reader.nextDouble();
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();
    return new FontAsset(ch, fFamily, style, size);
  }
}
