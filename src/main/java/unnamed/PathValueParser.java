/*
 * Turns a position property into keyframes, with values scaled by the display density from
 * DensityHelper. parse handles a "k" value, which is either an array of keyframes or one static
 * point. parseSplitPath reads the wrapping object and returns either that path value or separate x
 * and y animations. An expression string given for x or y is skipped and reported as a single
 * composition warning.
 */
package unnamed;

import android.graphics.PointF;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.List;

/** Reads an animated position: keyframes along curved paths, or separate x and y values. */
final class PathValueParser {
    /**
     * Indices 0, 1 and 2 correspond to the cases in parseSplitPath.
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of("k", "x", "y");

    private PathValueParser() {
    }

    static PointPathValue parse(JsonReader reader, AnimationComposition composition)
            throws EOFException, JsonDataException {
        List<Keyframe<PointF>> keyframes = new ArrayList<>();
        float scale = DensityHelper.getDensity();
        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
            while (reader.hasNext()) {
                // Inside the array, an object is a full keyframe and is wrapped as a PathKeyframe
                // so it gets a curve. Anything else is handed to PointFParser as a static point.
                if (reader.peek() == JsonReader.Token.BEGIN_OBJECT) {
                    keyframes.add(new PathKeyframe(composition,
                            KeyframeParser.parseKeyframe(reader, composition, scale, PointFParser.INSTANCE)));
                } else {
                    keyframes.add(new Keyframe<>(PointFParser.INSTANCE.getValue(reader, scale)));
                }
            }
            reader.endArray();
            // Runs only once the whole list has been read, so it sees every keyframe.
            KeyframeParser.setEndFrames(keyframes);
        } else {
            // A non-array value is one static position read by JsonValueReader.readPoint, which
            // yields a one-keyframe list.
            keyframes.add(new Keyframe<>(JsonValueReader.readPoint(reader, scale)));
        }
        return new PointPathValue(keyframes);
    }

    /** A position given either as one path value ("k") or as separate x and y values. */
    static KeyframeSource<PointF, PointF> parseSplitPath(JsonReader reader, AnimationComposition composition)
            throws EOFException, JsonDataException {
        PointPathValue pathAnimation = null;
        FloatKeyframeAnimation xAnimation = null;
        FloatKeyframeAnimation yAnimation = null;
        boolean hasExpressions = false;
        reader.beginObject();
        // Loops until END_OBJECT rather than on hasNext; each case must consume its value to move
        // on.
        while (reader.peek() != JsonReader.Token.END_OBJECT) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    pathAnimation = parse(reader, composition);
                    break;
                case 1:
                    // A string in place of x is an expression. It is skipped, which leaves that
                    // axis null.
                    if (reader.peek() == JsonReader.Token.STRING) {
                        hasExpressions = true;
                        reader.skipValue();
                    } else {
                        xAnimation = AnimatableValueParser.loadDefault(reader, composition);
                    }
                    break;
                case 2:
                    if (reader.peek() == JsonReader.Token.STRING) {
                        hasExpressions = true;
                        reader.skipValue();
                    } else {
                        yAnimation = AnimatableValueParser.loadDefault(reader, composition);
                    }
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        if (hasExpressions) {
            composition.addWarning("expressions are not supported");
        }
        // A "k" value wins over x and y whenever one is present, whatever the key order. With
        // neither present, both animations passed below are null.
        if (pathAnimation != null) {
            return pathAnimation;
        }
        return new SplitPointAnimatableValue(xAnimation, yAnimation);
    }
}
