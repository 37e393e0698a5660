/*
 * read walks a drop-shadow effect object, passes each element of its "ef" array to readValue, and
 * skips all other keys. readValue matches an element's "nm" against the five known names and loads
 * its "v" into the matching field, each with its own parser. The fields start null and are only
 * ever set, so read builds the SlotGroup from what all elements supplied. DropShadowController
 * then animates that group and uses Softness as the blur radius.
 */
package unnamed;

import java.io.EOFException;

/**
 * Reads the rest of a drop-shadow effect (effect type 25) of a layer: its "ef" values named Shadow Color, Opacity,
 * Direction, Distance and Softness. Null unless all five are there.
 */
class ExtraReader {
    private static final JsonReader.Options EFFECT_NAMES = JsonReader.Options.of("ef");
    private static final JsonReader.Options VALUE_NAMES = JsonReader.Options.of("nm", "v");

    private Anchor color;
    private FloatKeyframeAnimation opacity;
    private FloatKeyframeAnimation direction;
    private FloatKeyframeAnimation distance;
    private FloatKeyframeAnimation radius;

    SlotGroup read(JsonReader reader, AnimationComposition composition) throws EOFException, JsonDataException {
        while (reader.hasNext()) {
            if (reader.selectName(EFFECT_NAMES) == 0) {
                reader.beginArray();
                while (reader.hasNext()) {
                    readValue(reader, composition);
                }
                reader.endArray();
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        if (color != null && opacity != null && direction != null && distance != null && radius != null) {
            return new SlotGroup(color, opacity, direction, distance, radius);
        }
        return null;
    }

    private void readValue(JsonReader reader, AnimationComposition composition) throws EOFException, JsonDataException {
        // name holds the last "nm" read, so "nm" must come before "v" in the object for the value
        // to reach a field.
        String name = "";
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(VALUE_NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    // If a name appears twice in the array, the later value overwrites the field,
                    // so the last one wins.
                    switch (name) {
                        case "Shadow Color":
                            color = AnimatableValueParser.loadBatch(reader, composition);
                            break;
                        case "Opacity":
                            opacity = AnimatableValueParser.loadConditional(reader, composition, false);
                            break;
                        case "Direction":
                            direction = AnimatableValueParser.loadConditional(reader, composition, false);
                            break;
                        case "Distance":
                            distance = AnimatableValueParser.loadDefault(reader, composition);
                            break;
                        case "Softness":
                            radius = AnimatableValueParser.loadDefault(reader, composition);
                            break;
                        default:
                            // skipValue consumes the value of an unknown name, so the loop stays
                            // aligned on the next key.
                            reader.skipValue();
                            break;
                    }
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
    }
}
