/*
 * Blends two packed ARGB colors for property animation. Each color channel is decoded to 0..1,
 * raised to the 2.2 power, mixed linearly and raised back by 1/2.2, while alpha is mixed directly.
 * getInstance hands out one shared instance, which works because the evaluator keeps no fields.
 */
package unnamed;

import android.animation.TypeEvaluator;

import androidx.annotation.NonNull;

public class GammaColorEvaluator implements TypeEvaluator<Integer> {
  private static final GammaColorEvaluator INSTANCE = new GammaColorEvaluator();

  @NonNull
  public static GammaColorEvaluator getInstance() {
    return INSTANCE;
  }

  // Interpolates the color channels in linear space (gamma 2.2) and alpha directly.
  @NonNull
  @Override
  public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
    float startA = (float) ((startValue >> 24) & 0xFF) / 255.0f;
    float startR = (float) Math.pow((float) ((startValue >> 16) & 0xFF) / 255.0f, 2.2);
    float startG = (float) Math.pow((float) ((startValue >> 8) & 0xFF) / 255.0f, 2.2);
    float startB = (float) Math.pow((float) (startValue & 0xFF) / 255.0f, 2.2);

    float endA = (float) ((endValue >> 24) & 0xFF) / 255.0f;
    float endR = (float) Math.pow((float) ((endValue >> 16) & 0xFF) / 255.0f, 2.2);
    float endG = (float) Math.pow((float) ((endValue >> 8) & 0xFF) / 255.0f, 2.2);
    float endB = (float) Math.pow((float) (endValue & 0xFF) / 255.0f, 2.2);

    float a = startA + fraction * (endA - startA);
    // Example: red going from 0 to 255 at fraction 0.5 gives 0.5 in linear space, and 0.5^(1/2.2)
    // × 255 ≈ 186 rather than the plain midpoint 128.
    float r = (float) Math.pow(startR + (endR - startR) * fraction, 1.0 / 2.2) * 255.0f;
    float g = (float) Math.pow(startG + (endG - startG) * fraction, 1.0 / 2.2) * 255.0f;
    float b = (float) Math.pow(startB + fraction * (endB - startB), 1.0 / 2.2) * 255.0f;

    return Math.round(a * 255.0f) << 24 |
           Math.round(r) << 16 |
           Math.round(g) << 8 |
           Math.round(b);
  }
}
