/*
 * Reads one mask object from the JSON reader into a LayerMask, adding warnings to the composition
 * for mask modes it does not fully handle. Keys are matched against a fixed name table, so they
 * may come in any order, and keys outside the table are skipped together with their values.
 */
package unnamed;

import java.io.EOFException;

/** Reads one entry of a layer's mask list ("mode": a add, s subtract, i intersect, n none; "pt" outline; "o"; "inv"). */
class LayerMaskParser {
    private static final JsonReader.Options NAMES = JsonReader.Options.of("mode", "pt", "o", "inv");

    static LayerMask parse(JsonReader reader, AnimationComposition composition) throws EOFException, JsonDataException {
        // Defaults for absent keys: ADD mode, no inversion, and a null path and opacity.
        LayerMask.Mode mode = LayerMask.Mode.ADD;
        PathKeyframeAnimation path = null;
        IntegerKeyframeAnimation opacity = null;
        boolean inverted = false;
        reader.beginObject();
        while (reader.hasNext()) {
            // Case numbers follow the order of NAMES; any other result falls to default. A key
            // repeated in the object overwrites the earlier value.
            switch (reader.selectName(NAMES)) {
                case 0:
                    String m = reader.nextString();
                    if (m.equals("s")) {
                        mode = LayerMask.Mode.SUBTRACT;
                    } else if (m.equals("i")) {
                        composition.addWarning("Animation contains intersect masks. They are not supported but will be treated like add masks.");
                        mode = LayerMask.Mode.INTERSECT;
                    } else if (m.equals("n")) {
                        mode = LayerMask.Mode.NONE;
                    } else if (!m.equals("a")) {
                        composition.addWarning("Unknown mask mode " + m + ". Defaulting to Add.");
                    }
                    break;
                case 1:
                    path = AnimatableValueParser.loadScaled(reader, composition);
                    break;
                case 2:
                    opacity = AnimatableValueParser.loadTyped(reader, composition);
                    break;
                case 3:
                    inverted = reader.nextBoolean();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return new LayerMask(mode, path, opacity, inverted);
    }
}
