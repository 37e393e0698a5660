/*
 * Interpolates ScaleFactor keyframes by blending the X and Y scales linearly between a keyframe's
 * start and end values, unless a value callback supplies the result first.
 */
package unnamed;

import java.util.List;

public class ColorKeyframeAnimation extends BaseKeyframeAnimation<ScaleFactor, ScaleFactor> {

  /**
   * One instance is reused for every result, so the next getValue call overwrites a value returned
   * earlier. Callers must copy it to keep it.
   */
  private final ScaleFactor reusableColor = new ScaleFactor();

  public ColorKeyframeAnimation(List<Keyframe<ScaleFactor>> keyframes) {
    super(keyframes);
  }

  @Override
  public ScaleFactor getValue(Keyframe<ScaleFactor> keyframe, float keyframeProgress) {
    // Without both endpoints there is nothing to blend, so the keyframe fails immediately.
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException(Strings.cookie(""));
    }

    ScaleFactor startValue = keyframe.startValue;
    ScaleFactor endValue = keyframe.endValue;

    if (valueCallback != null) {
      ScaleFactor value = valueCallback.getInterpolatedValue(keyframe.startFrame,
          keyframe.endFrame, startValue, endValue, keyframeProgress, getStartProgress(),
          getEndProgress());
      // A null from the callback falls through to the default linear blend.
      if (value != null) {
        return value;
      }
    }

    // For example, scaleX from 1 to 3 at progress 0.25 gives 1 + (3 - 1) * 0.25 = 1.5.
    reusableColor.setScale(
            MathUtils.lerp(startValue.getScaleX(), endValue.getScaleX(), keyframeProgress),
            MathUtils.lerp(startValue.getScaleY(), endValue.getScaleY(), keyframeProgress));

    return reusableColor;
  }
}
