/*
 * Reads one animatable transform description from JSON and returns it as a RuleSet. The input is
 * either a JSON object or the remaining fields of an object the caller already opened. Each
 * recognized name fills one slot: position from a nested object, a point path, scale, rotation,
 * color, start, end and plain opacity, and an offset; all other names are skipped. After reading,
 * slots that are absent or hold only a constant default become null, so the RuleSet keeps only
 * values that differ from their default.
 */
package unnamed;

import android.graphics.PointF;

import java.io.EOFException;

public class ShapeParser {
  /**
   * A name's index in this list is the case number in parse, so reordering entries changes which
   * slot a key fills.
   */
  private static final JsonReader.Options shapeNames = JsonReader.Options.of(
      StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode(""),
      StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode(""),
      StringDecoder2.decode(""), StringDecoder2.decode(""));

  private static final JsonReader.Options pathNames = JsonReader.Options.of(StringDecoder2.decode(""));

  public static RuleSet parse(JsonReader reader, AnimationComposition composition)
      throws EOFException, JsonDataException {
    // When the next token is not BEGIN_OBJECT, parse reads the fields of an object the caller
    // already opened and leaves opening and closing to the caller.
    boolean isObject = reader.peek() == JsonReader.Token.BEGIN_OBJECT;
    if (isObject) reader.beginObject();

    PointPathValue position = null;
    KeyframeSource<PointF, PointF> points = null;
    Vec2Animator scale = null;
    FloatKeyframeAnimation rotation = null;
    IntegerKeyframeAnimation color = null;
    FloatKeyframeAnimation opacity = null;
    FloatKeyframeAnimation startOpacity = null;
    FloatKeyframeAnimation endOpacity = null;
    FloatKeyframeAnimation offset = null;

    while (reader.hasNext()) {
      switch (reader.selectName(shapeNames)) {
        // Inside this nested object only the one name in pathNames is parsed; a name that repeats
        // overwrites the earlier value, as in the outer loop.
        case 0:
          reader.beginObject();
          while (reader.hasNext()) {
            switch (reader.selectName(pathNames)) {
              case 0:
                position = PathValueParser.parse(reader, composition);
                break;
              default:
                reader.skipName();
                reader.skipValue();
            }
          }
          reader.endObject();
          break;
        case 1:
          points = PathValueParser.parseSplitPath(reader, composition);
          break;
        case 2:
          scale = AnimatableValueParser.loadSorted(reader, composition);
          break;
        case 3:
          // After recording the warning, case 3 parses the value exactly as case 4 does.
          composition.addWarning(StringDecoder2.decode(""));
          // Fallthrough.
        case 4:
          rotation = AnimatableValueParser.loadConditional(reader, composition, false);
          // A rotation without keyframes or without a start value gets a zero keyframe.
          if (rotation.getKeyframes().isEmpty()) {
            rotation.getKeyframes().add(new Keyframe<>(composition, 0f, 0f, null, 0f, composition.getEndFrame()));
          } else {
            Keyframe<Float> keyframe = rotation.getKeyframes().get(0);
            if (keyframe.startValue == null) {
              rotation.getKeyframes().set(0, new Keyframe<Float>(composition, 0f, 0f, null, 0f, composition.getEndFrame()));
            }
          }
          break;
        case 5:
          color = AnimatableValueParser.loadTyped(reader, composition);
          break;
        case 6:
          startOpacity = AnimatableValueParser.loadConditional(reader, composition, false);
          break;
        case 7:
          endOpacity = AnimatableValueParser.loadConditional(reader, composition, false);
          break;
        case 8:
          opacity = AnimatableValueParser.loadConditional(reader, composition, false);
          break;
        case 9:
          offset = AnimatableValueParser.loadConditional(reader, composition, false);
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }

    if (isObject) reader.endObject();

    // Values that only hold their default are dropped.
    if (isZeroPointPosition(position)) position = null;
    if (isZeroPointPath(points)) points = null;
    if (isZeroOffset(offset)) offset = null;
    // Scale is dropped only at (1, 1), while the others are compared with zero; color,
    // startOpacity and endOpacity pass through unchanged.
    if (isDefaultScale(scale)) scale = null;
    if (isZeroRotation(rotation)) rotation = null;
    if (isZeroOpacity(opacity)) opacity = null;

    return new RuleSet(
        position, points, scale, rotation, color, startOpacity, endOpacity, opacity, offset);
  }

  private static boolean isDefaultScale(Vec2Animator scale) {
    // Only the first keyframe is inspected, and only when the animation is static; a null scale
    // also counts as default.
    return scale == null || (
        scale.isStatic() && scale.getKeyframes().get(0).startValue.isScale(1, 1));
  }

  private static boolean isZeroRotation(FloatKeyframeAnimation rotation) {
    // The comparison with == 0f treats -0f as zero, while any nonzero value, however small, is
    // kept.
    return rotation == null || (
        rotation.isStatic() && rotation.getKeyframes().get(0).startValue == 0f);
  }

  private static boolean isZeroOpacity(FloatKeyframeAnimation opacity) {
    return opacity == null || (
        opacity.isStatic() && opacity.getKeyframes().get(0).startValue == 0f);
  }

  private static boolean isZeroOffset(FloatKeyframeAnimation offset) {
    return offset == null || (
        offset.isStatic() && offset.getKeyframes().get(0).startValue == 0f);
  }

  private static boolean isZeroPointPath(KeyframeSource<PointF, PointF> points) {
    // A SplitPointAnimatableValue is always kept, even when its values are zero; only a static
    // non-split path at (0, 0) is dropped.
    return points == null || (
        !(points instanceof SplitPointAnimatableValue) &&
            points.isStatic() && points.getKeyframes().get(0).startValue.equals(0f, 0f));
  }

  private static boolean isZeroPointPosition(PointPathValue position) {
    return position == null || (
        position.isStatic() && position.getKeyframes().get(0).startValue.equals(0f, 0f));
  }
}
