/*
 * parse walks a property object and reads only its "k" entry. A string there is skipped with a
 * warning. An array whose first element is a number is read as one plain value. An array of
 * objects goes through parseKeyframe once per element. Anything else is read as one plain value.
 * setEndFrames then links each keyframe to the one after it. parseKeyframe chooses each keyframe's
 * interpolator from its hold flag and its easing points, using easing and readControlPoint.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the keyframes of one animated property of an animation document: either a single value
 * (held all the time) or a list of keyframes, each with its start frame, start/end values, the
 * bezier easing to the next one and, for positions, the path's control points.
 */
final class KeyframeParser {
    private static final JsonReader.Options NAMES = JsonReader.Options.of("k");
    /**
     * The order of these names sets the case numbers in parseKeyframe: "t" is 0 and so on up to
     * "ti", which is 7.
     */
    private static final JsonReader.Options KEYFRAME_NAMES =
            JsonReader.Options.of("t", "s", "e", "o", "i", "h", "to", "ti");
    private static final JsonReader.Options CONTROL_POINT_NAMES = JsonReader.Options.of("x", "y");
    /**
     * A single shared interpolator, used for hold keyframes, for missing easing points and for
     * curves that cannot be built.
     */
    private static final Interpolator LINEAR = new LinearInterpolator();

    private KeyframeParser() {
    }

    static <T> List<Keyframe<T>> parse(JsonReader reader, AnimationComposition composition, float scale,
            ValueCallback2<T> valueParser, boolean multiDimensional) throws EOFException, JsonDataException {
        List<Keyframe<T>> keyframes = new ArrayList<>();
        // A string in place of the object gives an empty list; the value is still consumed so the
        // caller stays in step with the stream.
        if (reader.peek() == JsonReader.Token.STRING) {
            composition.addWarning("expressions are not supported");
            reader.skipValue();
            return keyframes;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            if (reader.selectName(NAMES) == 0) {
                if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
                    reader.beginArray();
                    // After beginArray, the first element decides the form: a number means one
                    // value, anything else means a list of keyframe objects.
                    if (reader.peek() == JsonReader.Token.NUMBER) {
                        // a plain value written as an array of numbers
                        keyframes.add(new Keyframe<>(valueParser.getValue(reader, scale)));
                    } else {
                        while (reader.hasNext()) {
                            keyframes.add(parseKeyframe(reader, composition, scale, valueParser));
                        }
                    }
                    // In the number branch, endArray relies on valueParser having read every
                    // number of the array.
                    reader.endArray();
                } else {
                    keyframes.add(new Keyframe<>(valueParser.getValue(reader, scale)));
                }
            } else {
                // An entry other than "k" is dropped: skipName clears the held name and skipValue
                // discards its value.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // This runs only after the whole list is read, because each keyframe needs the one after
        // it.
        setEndFrames(keyframes);
        return keyframes;
    }

    /** Each keyframe ends where the next starts (and at its value, when it names none); a last keyframe without values goes. */
    static <T> void setEndFrames(List<Keyframe<T>> keyframes) {
        int size = keyframes.size();
        // For start frames 0, 10 and 20, the first keyframe ends at 10 and the second at 20; the
        // last keyframe keeps its own end frame.
        for (int i = 0; i < size - 1; i++) {
            Keyframe<T> keyframe = keyframes.get(i);
            Keyframe<T> next = keyframes.get(i + 1);
            keyframe.endFrame = next.startFrame;
            // Only an absent end value is filled in. A path keyframe rebuilds its path here
            // because its end point has just become known.
            if (keyframe.endValue == null && next.startValue != null) {
                keyframe.endValue = next.startValue;
                if (keyframe instanceof PathKeyframe) {
                    ((PathKeyframe) keyframe).createPath();
                }
            }
        }
        // For a list of [{t:0, s:A, e:B}, {t:30}], the last keyframe has no values, so it is
        // removed and one keyframe ending at 30 is left. A single keyframe is never removed.
        if (size > 1) {
            Keyframe<T> last = keyframes.get(size - 1);
            if (last.startValue == null || last.endValue == null) {
                keyframes.remove(last);
            }
        }
    }

    static <T> Keyframe<T> parseKeyframe(JsonReader reader, AnimationComposition composition, float scale,
            ValueCallback2<T> valueParser) throws EOFException, JsonDataException {
        // These defaults apply when a name is absent: frame 0, null values, no hold and no control
        // points.
        float startFrame = 0f;
        T startValue = null;
        T endValue = null;
        PointF cp1 = null;
        PointF cp2 = null;
        boolean hold = false;
        PointF pathCp1 = null;
        PointF pathCp2 = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(KEYFRAME_NAMES)) {
                case 0:
                    startFrame = (float) reader.nextDouble();
                    break;
                case 1:
                    startValue = valueParser.getValue(reader, scale);
                    break;
                case 2:
                    endValue = valueParser.getValue(reader, scale);
                    break;
                case 3:
                    cp1 = readControlPoint(reader);
                    break;
                case 4:
                    cp2 = readControlPoint(reader);
                    break;
                case 5:
                    // Only the value 1 means hold; any other integer does not.
                    hold = reader.nextInt() == 1;
                    break;
                case 6:
                    pathCp1 = JsonValueReader.readPoint(reader, scale);
                    break;
                case 7:
                    pathCp2 = JsonValueReader.readPoint(reader, scale);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();

        Interpolator interpolator;
        // A hold keyframe keeps its start value for its whole span and ignores any easing points
        // it has.
        if (hold) {
            endValue = startValue;
            interpolator = LINEAR;
        } else if (cp1 != null && cp2 != null) {
            interpolator = easing(cp1, cp2);
        } else {
            interpolator = LINEAR;
        }
        // The end frame starts as null; setEndFrames fills it in from the next keyframe.
        Keyframe<T> keyframe = new Keyframe<>(composition, startValue, endValue, interpolator, startFrame, null);
        keyframe.pathCp1 = pathCp1;
        keyframe.pathCp2 = pathCp2;
        return keyframe;
    }

    // The easing curve through two control points (x kept within 0..1); linear if the curve can't be made.
    private static Interpolator easing(PointF cp1, PointF cp2) {
        // x is clamped to 0..1 and y to -100..100. For example, a control point of (1.5, 200)
        // becomes (1, 100).
        float x1 = Math.max(0f, Math.min(1f, cp1.x));
        float x2 = Math.max(0f, Math.min(1f, cp2.x));
        float y1 = Math.max(-100f, Math.min(100f, cp1.y));
        float y2 = Math.max(-100f, Math.min(100f, cp2.y));
        try {
            return PathInterpolatorCompat.create(x1, y1, x2, y2);
        } catch (IllegalArgumentException e) {
            return LINEAR;
        }
    }

    // A control point {"x": n or [n, ...], "y": n or [n, ...]}; of a multi-dimensional one the first dimension.
    private static PointF readControlPoint(JsonReader reader) throws EOFException, JsonDataException {
        float x = 0f;
        float y = 0f;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(CONTROL_POINT_NAMES)) {
                case 0:
                    x = JsonValueReader.readFloat(reader);
                    break;
                case 1:
                    y = JsonValueReader.readFloat(reader);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        // A missing x or y stays 0.
        return new PointF(x, y);
    }
}
