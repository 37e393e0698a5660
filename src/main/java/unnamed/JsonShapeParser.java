/*
 * Reads one JSON object into a RectShape, choosing the parser for each value by the position of
 * its key in NAMES.
 */
package unnamed;

import android.graphics.PointF;

import java.io.EOFException;

class JsonShapeParser {

    private static final JsonReader.Options NAMES;

    /**
     * Expects the reader to be inside the object already and stops when hasNext is false, leaving
     * the closing brace to the caller. Keys absent from the JSON leave their value null, or false
     * for the flag.
     */
    static RectShape parse(JsonReader reader, AnimationComposition composition) throws EOFException, JsonDataException {
        String mn = null;
        KeyframeSource<PointF, PointF> b = null;
        PointFKeyframeAnimation h = null;
        FloatKeyframeAnimation p = null;
        boolean tr = false;
        while (reader.hasNext()) {
            // Indexes follow the order of NAMES: 0 is a string, 1 a split path, 2 a point
            // animation, 3 a float animation and 4 a boolean. Unknown keys are skipped.
            switch (reader.selectName(NAMES)) {
                case 0:
                    mn = reader.nextString();
                    break;
                case 1:
                    b = PathValueParser.parseSplitPath(reader, composition);
                    break;
                case 2:
                    h = AnimatableValueParser.loadFiltered(reader, composition);
                    break;
                case 3:
                    p = AnimatableValueParser.loadDefault(reader, composition);
                    break;
                case 4:
                    tr = reader.nextBoolean();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        return new RectShape(mn, b, h, p, tr);

    }

    static {
        // Order matters: moving a name here changes which case in parse handles it.
        NAMES = JsonReader.Options.of(StringDecoder2.decode("JSE="), StringDecoder2.decode("Ow=="), StringDecoder2.decode("OA=="), StringDecoder2.decode("OQ=="), StringDecoder2.decode("Iyg="));

    }
}
