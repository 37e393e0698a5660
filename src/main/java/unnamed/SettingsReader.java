/*
 * Reads the fields of a JSON object already opened by the caller and builds a ShapeTrimData from
 * them. Each name is matched against five tags, numbered 0 to 4 in FIELD_TAGS order, and its value
 * is read as a string, two keyframe animations, a RuleSet and a boolean; unknown names are
 * skipped.
 */
package unnamed;

import java.io.EOFException;

class SettingsReader {

    /**
     * The order of these tags fixes the case numbers in parse's switch, so reordering them changes
     * which field gets each value.
     */
    private static final JsonReader.Options FIELD_TAGS = JsonReader.Options.of(StringDecoder2.decode("JSE="), StringDecoder2.decode("KA=="), StringDecoder2.decode("JA=="), StringDecoder2.decode("Pz4="), StringDecoder2.decode("Iyg="));

    static ShapeTrimData parse(JsonReader reader, AnimationComposition composition) throws EOFException, JsonDataException {
        String name = null;
        FloatKeyframeAnimation start = null;
        FloatKeyframeAnimation end = null;
        RuleSet ruleSet = null;
        boolean hidden = false;
        // Reads only until the current object has no more names and never calls beginObject or
        // endObject itself; fields left absent stay null or false, and a repeated name keeps its
        // last value.
        while (reader.hasNext()) {
            int selected = reader.selectName(FIELD_TAGS);
            switch (selected) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    start = AnimatableValueParser.loadConditional(reader, composition, false);
                    break;
                case 2:
                    end = AnimatableValueParser.loadConditional(reader, composition, false);
                    break;
                case 3:
                    ruleSet = ShapeParser.parse(reader, composition);
                    break;
                case 4:
                    hidden = reader.nextBoolean();
                    break;
                // selectName returns -1 for a name outside FIELD_TAGS, and skipValue consumes that
                // value so the loop can move on to the next name.
                default:
                    reader.skipValue();
            }
        }

        return new ShapeTrimData(name, start, end, ruleSet, hidden);
    }

}
