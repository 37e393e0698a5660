package unnamed;

import java.util.List;

public class ColorKeyframeAnimation extends BaseKeyframeAnimation<ColorValue> {

  private final ColorValue reusableColor = new ColorValue();

  public ColorKeyframeAnimation(List<Keyframe<ColorValue>> keyframes) {
    super(keyframes);
  }

  @Override
  public ColorValue getValue(Keyframe<ColorValue> keyframe, float keyframeProgress) {
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException(Strings.cookie(""));
    }

    ColorValue startValue = keyframe.startValue;
    ColorValue endValue = keyframe.endValue;

    if (valueCallback != null) {
      ColorValue value = valueCallback.getInterpolatedValue(keyframe.startFrame,
          keyframe.endFrame, startValue, endValue, keyframeProgress, getStartProgress(),
          getEndProgress());
      if (value != null) {
        return value;
      }
    }

    reusableColor.setScale(
            MathUtils.lerp(startValue.getScaleX(), endValue.getScaleX(), keyframeProgress),
            MathUtils.lerp(startValue.getScaleY(), endValue.getScaleY(), keyframeProgress));

    return reusableColor;
  }
}
