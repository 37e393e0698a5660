/*
 * Parses one JSON object into a PointValue in a single pass. Each name is matched against a fixed
 * option list, any field the object omits keeps a local default, and unknown names are skipped
 * together with their values. The class holds no state, so the one INSTANCE can serve every
 * caller.
 */
package unnamed;

import java.io.EOFException;

/** Reads the text of a text layer's keyframe ({@link PointValue}). */
public class PathParser implements ValueCallback2<PointValue> {
    public static final PathParser INSTANCE = new PathParser();
    /**
     * The option index is the switch's case number: "t" is 0 and "of" is 10. Adding or reordering
     * a name here means renumbering the cases to match.
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of(
            "t", "f", "s", "j", "tr", "lh", "ls", "fc", "sc", "sw", "of");

    private PathParser() {
    }

    @Override
    public PointValue getValue(JsonReader reader, float scale) throws EOFException, JsonDataException {
        String text = null;
        String fontName = null;
        float size = 0f;
        int justification = 0;
        int tracking = 0;
        float lineHeight = 0f;
        float baselineShift = 0f;
        int fillColor = 0;
        int strokeColor = 0;
        float strokeWidth = 0f;
        // Defaults to true when the object has no "of" entry. Every other field defaults to null
        // or zero.
        boolean strokeOverFill = true;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    text = reader.nextString();
                    break;
                case 1:
                    fontName = reader.nextString();
                    break;
                case 2:
                    size = (float) reader.nextDouble();
                    break;
                case 3:
                    justification = reader.nextInt();
                    break;
                case 4:
                    tracking = reader.nextInt();
                    break;
                case 5:
                    lineHeight = (float) reader.nextDouble();
                    break;
                case 6:
                    baselineShift = (float) reader.nextDouble();
                    break;
                case 7:
                    // Colours go through JsonValueReader.readColor rather than being read as a
                    // plain number.
                    fillColor = JsonValueReader.readColor(reader);
                    break;
                case 8:
                    strokeColor = JsonValueReader.readColor(reader);
                    break;
                case 9:
                    strokeWidth = (float) reader.nextDouble();
                    break;
                case 10:
                    strokeOverFill = reader.nextBoolean();
                    break;
                default:
                    // selectName does not consume a name it fails to match, so the name is skipped
                    // here before its value.
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        // A key given twice keeps its last value, because each case simply overwrites its local.
        return new PointValue(text, fontName, size, justification, tracking, lineHeight, baselineShift,
                fillColor, strokeColor, strokeWidth, strokeOverFill);
    }
}
