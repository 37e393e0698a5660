package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AnimatorUtils {
  /**
   * Like {@link AnimatorSet#playTogether}, but first inserts an empty animator whose duration
   * spans the longest start delay plus duration of the given animators.
   */
  public static void playTogetherWithLeadIn(
      @NonNull AnimatorSet animatorSet, @NonNull List<Animator> animators) {
    int size = animators.size();
    long maxDuration = 0;
    for (int i = 0; i < size; i++) {
      Animator animator = animators.get(i);
      long duration = animator.getDuration();
      long delay = animator.getStartDelay();
      maxDuration = Math.max(maxDuration, delay + duration);
    }
    Animator tempAnimator = ValueAnimator.ofInt(0, 0);
    tempAnimator.setDuration(maxDuration);
    animators.add(0, tempAnimator);
    animatorSet.playTogether(animators);
  }
}
