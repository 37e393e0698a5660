/*
 * Builds the animation value objects of a composition: each loader reads a keyframe list from the
 * JSON reader with KeyframeParser, using a value parser for the element type, and wraps the list
 * in the matching animation class. loadDefault, loadScaled and loadFiltered pass the display
 * density from DensityHelper as the scale. loadConditional passes it only when useScale is true.
 * The other loaders pass 1.0.
 */
package unnamed;

import java.io.EOFException;
import java.util.List;

public class AnimatableValueParser {
    public static FloatKeyframeAnimation loadDefault(JsonReader reader, AnimationComposition composition) throws EOFException, JsonDataException {
        // Same as loadConditional with useScale true, so the density is the scale.
        return loadConditional(reader, composition, true);
    }

    public static FloatKeyframeAnimation loadConditional(JsonReader reader, AnimationComposition composition, boolean useScale) throws EOFException, JsonDataException {
        // With useScale false the scale is 1.0 whatever the display density.
        float scale = useScale ? DensityHelper.getDensity() : 1.0f;
        return new FloatKeyframeAnimation(readScaled(reader, scale, composition, FloatValueParser.INSTANCE));
    }

    static Anchor loadBatch(JsonReader reader, AnimationComposition composition) throws EOFException, JsonDataException {
        return new Anchor(readAll(reader, composition, ColorParser.INSTANCE));
    }

    static PathKeyframeAnimation loadScaled(JsonReader reader, AnimationComposition composition) throws EOFException, JsonDataException {
        return new PathKeyframeAnimation(readScaled(reader, DensityHelper.getDensity(), composition, ShapeDataParser.INSTANCE));
    }

    static Vec2Animator loadSorted(JsonReader reader, AnimationComposition composition) throws EOFException, JsonDataException {
        return new Vec2Animator(readAll(reader, composition, PointParser.INSTANCE));
    }

    static PointFKeyframeAnimation loadFiltered(JsonReader reader, AnimationComposition composition) throws EOFException, JsonDataException {
        // Calls KeyframeParser directly because its last argument is true here, while readAll and
        // readScaled both pass false.
        return new PointFKeyframeAnimation(KeyframeParser.parse(reader, composition, DensityHelper.getDensity(), PointFParser.INSTANCE, true));
    }

    static PathKeyframeAnimation2 loadPlain(JsonReader reader, AnimationComposition composition) throws EOFException, JsonDataException {
        return new PathKeyframeAnimation2(readAll(reader, composition, PathParser.INSTANCE));
    }

    static IntegerKeyframeAnimation loadTyped(JsonReader reader, AnimationComposition composition) throws EOFException, JsonDataException {
        return new IntegerKeyframeAnimation(readAll(reader, composition, ScaledIntConverter.INSTANCE));
    }

    static GradientColorValue loadIndexed(JsonReader reader, AnimationComposition composition, int flags) throws EOFException, JsonDataException {
        // Each call builds its own IndexConverter from the flags, so gradients with different
        // flags never share one.
        return new GradientColorValue(readAll(reader, composition, new IndexConverter(flags)));
    }

    /**
     * Scale 1.0 and a false final flag, for the loaders whose values take no density.
     */
    private static <T> List<Keyframe<T>> readAll(JsonReader reader, AnimationComposition composition, ValueCallback2<T> callback) throws EOFException, JsonDataException {
        return KeyframeParser.parse(reader, composition, 1.0f, callback, false);
    }

    /**
     * Like readAll, except that the caller chooses the scale.
     */
    private static <T> List<Keyframe<T>> readScaled(JsonReader reader, float scale, AnimationComposition composition, ValueCallback2<T> callback) throws EOFException, JsonDataException {
        return KeyframeParser.parse(reader, composition, scale, callback, false);
    }
}
