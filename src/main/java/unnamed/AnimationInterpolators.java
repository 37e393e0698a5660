/*
 * Shared static interpolator instances for animation timing, plus a linear interpolation helper.
 * Callers reuse these fields instead of creating new interpolators.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.RestrictTo;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AnimationInterpolators {

    public static final TimeInterpolator LINEAR = new LinearInterpolator();


    public static final TimeInterpolator FAST_OUT_SLOW_IN = new FastOutSlowInInterpolator();


    public static final TimeInterpolator FAST_OUT_LINEAR_IN = new FastOutLinearInInterpolator();


    public static final TimeInterpolator LINEAR_OUT_SLOW_IN = new LinearOutSlowInInterpolator();


    public static final TimeInterpolator DECELERATE = new DecelerateInterpolator();


    /**
     * Interpolates linearly, for example lerp(10, 20, 0.25) = 10 + 0.25 × 10 = 12.5. The fraction
     * is not clamped, so a fraction of 1.5 extrapolates to 25.
     */
    public static float lerp(float startValue, float endValue, float fraction) {
        return startValue + fraction * (endValue - startValue);
    }
}
