/*
 * Fills a ShapeGroupModel from the fields of one JSON object. Each name is matched against
 * FIELD_TAGS and its value is stored by the match index, in any order. Absent fields stay null, or
 * false for hidden. The method neither opens nor closes the object, so the caller must position
 * the reader inside it.
 */
package unnamed;

import java.io.EOFException;

class ObjectStreamReader {

    /**
     * The switch depends on each name's position, 0 to 5, so reordering these options changes
     * which field gets filled.
     */
    private static final JsonReader.Options FIELD_TAGS =
            JsonReader.Options.of(StringDecoder2.decode("OA=="), StringDecoder2.decode("Lg=="), StringDecoder2.decode("JA=="), StringDecoder2.decode("JSE="), StringDecoder2.decode("Jg=="), StringDecoder2.decode("Iyg="));

    static ShapeGroupModel readEntity(JsonReader reader, AnimationComposition composition)
            throws EOFException, JsonDataException {
        ShapeGroupModel.Type type = null;
        FloatKeyframeAnimation start = null;
        FloatKeyframeAnimation end = null;
        FloatKeyframeAnimation offset = null;
        String name = null;
        boolean hidden = false;

        while (reader.hasNext()) {
            switch (reader.selectName(FIELD_TAGS)) {
                case 0:
                    start = AnimatableValueParser.loadConditional(reader, composition, false);
                    break;
                case 1:
                    end = AnimatableValueParser.loadConditional(reader, composition, false);
                    break;
                case 2:
                    offset = AnimatableValueParser.loadConditional(reader, composition, false);
                    break;
                case 3:
                    name = reader.nextString();
                    break;
                case 4:
                    type = ShapeGroupModel.Type.of(reader.nextInt());
                    break;
                case 5:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    // Names not in FIELD_TAGS go to skipValue, so their values are not stored.
                    reader.skipValue();
            }
        }

        // A type that is absent stays null, and so do the start, end and offset animations.
        return new ShapeGroupModel(name, type, start, end, offset, hidden);
    }
}
