/*
 * Reads the fields of one JSON object into a ParsedEntry, matching three known names by option
 * index and skipping any other field.
 */
package unnamed;

import java.io.EOFException;

class ItemParser {
  /**
   * The order of these names fixes the switch cases: the first feeds the string, the second the
   * type code and the third the boolean.
   */
  private static final JsonReader.Options fieldOptions =
      JsonReader.Options.of(StringDecoder2.decode("JSE="), StringDecoder2.decode("JiE="), StringDecoder2.decode("Iyg="));

  static ParsedEntry parse(JsonReader reader) throws EOFException, JsonDataException {
    String errMsg = null;
    ParsedEntry.EntryType entryType = null;
    boolean mConfigComplete = false;

    // Neither beginObject nor endObject is called here, so the caller must open the object before
    // and close it after.
    while (reader.hasNext()) {
      switch (reader.selectName(fieldOptions)) {
        case 0:
          errMsg = reader.nextString();
          break;
        case 1:
          entryType = ParsedEntry.EntryType.of(reader.nextInt());
          break;
        case 2:
          mConfigComplete = reader.nextBoolean();
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }

    // Fields absent from the input stay null, null and false.
    return new ParsedEntry(errMsg, entryType, mConfigComplete);
  }
}
