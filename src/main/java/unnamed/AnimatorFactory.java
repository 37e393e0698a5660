/*
 * Builds int value animators that ease out over a given duration and report each frame to a
 * supplied listener.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;

public final class AnimatorFactory {

   public static final AnimatorFactory INSTANCE = new AnimatorFactory();

   private AnimatorFactory() {
   }

   public final ValueAnimator createIntAnimator(int start, int end, long duration, ValueAnimator.AnimatorUpdateListener listener) {
      Intrinsics.checkNotNullParameter(listener, StringDecoder2.decode(""));
      // With no target object the animator only computes values from start to end, and nothing is
      // set on any view. The returned animator is not started, so the caller must start it.
      ValueAnimator animator = ObjectAnimator.ofInt(new int[]{start, end});
      animator.setInterpolator(new DecelerateInterpolator());
      animator.setDuration(duration);
      animator.addUpdateListener(listener);
      return animator;
   }
}
