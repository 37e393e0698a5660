/*
 * parse walks a blur effect object, skips every key except "ef", and passes each element of that
 * array to parseValue. It returns the last non-null result, or null when none is found. parseValue
 * keeps an element's "v" as a PayloadHolder only when its "ty" is 0.
 */
package unnamed;

import java.io.EOFException;

/**
 * Reads the rest of a blur effect (effect type 29) of a layer: its "ef" values, of which the one of type 0 is
 * the blurriness.
 */
class ExtraParser {
    private static final JsonReader.Options EFFECT_NAMES = JsonReader.Options.of("ef");
    private static final JsonReader.Options VALUE_NAMES = JsonReader.Options.of("ty", "v");

    static PayloadHolder parse(JsonReader reader, AnimationComposition composition) throws EOFException, JsonDataException {
        PayloadHolder blur = null;
        while (reader.hasNext()) {
            if (reader.selectName(EFFECT_NAMES) == 0) {
                reader.beginArray();
                while (reader.hasNext()) {
                    PayloadHolder value = parseValue(reader, composition);
                    if (value != null) {
                        // A later type-0 value replaces an earlier one; elements of other types
                        // return null and leave blur unchanged.
                        blur = value;
                    }
                }
                reader.endArray();
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        return blur;
    }

    private static PayloadHolder parseValue(JsonReader reader, AnimationComposition composition) throws EOFException, JsonDataException {
        PayloadHolder blur = null;
        // Stays false until a "ty" of 0 is read. A "v" that comes before "ty" in the object is
        // therefore skipped, and the element yields null.
        boolean blurriness = false;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(VALUE_NAMES)) {
                case 0:
                    blurriness = reader.nextInt() == 0;
                    break;
                case 1:
                    if (blurriness) {
                        blur = new PayloadHolder(AnimatableValueParser.loadDefault(reader, composition));
                    } else {
                        reader.skipValue();
                    }
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return blur;
    }
}
