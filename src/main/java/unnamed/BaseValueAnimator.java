/*
 * A ValueAnimator base whose subclass works out the frames itself. The timing members the platform
 * would use throw UnsupportedOperationException, and listeners are kept in this class's own sets
 * instead of being passed to ValueAnimator. The subclass calls notifyStart, notifyRepeat,
 * notifyEnd, onCancelled and notifyUpdate at the matching moments, and each call walks the current
 * listeners.
 */
package unnamed;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.os.Build;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A ValueAnimator that drives itself (see {@link LottieValueAnimator}) and so tells its own
 * listeners of start, repeat, end, cancel and each update.
 */
public abstract class BaseValueAnimator extends ValueAnimator {
  /**
   * CopyOnWriteArraySet lets a listener add or remove listeners during a notification without a
   * ConcurrentModificationException. Each walk sees a snapshot of the set, and adding the same
   * listener twice has no effect.
   */
  private final Set<ValueAnimator.AnimatorUpdateListener> updateListeners = new CopyOnWriteArraySet<>();
  private final Set<Animator.AnimatorListener> listeners = new CopyOnWriteArraySet<>();

  /**
   * Even reading the start delay throws, so any code that queries it fails.
   */
  @Override
  public long getStartDelay() {
    throw new UnsupportedOperationException("LottieAnimator does not support getStartDelay.");
  }

  @Override
  public void setStartDelay(long startDelay) {
    throw new UnsupportedOperationException("LottieAnimator does not support setStartDelay.");
  }

  @Override
  public ValueAnimator setDuration(long duration) {
    throw new UnsupportedOperationException("LottieAnimator does not support setDuration.");
  }

  @Override
  public void setInterpolator(TimeInterpolator value) {
    throw new UnsupportedOperationException("LottieAnimator does not support setInterpolator.");
  }

  @Override
  public void addUpdateListener(ValueAnimator.AnimatorUpdateListener listener) {
    updateListeners.add(listener);
  }

  @Override
  public void removeUpdateListener(ValueAnimator.AnimatorUpdateListener listener) {
    updateListeners.remove(listener);
  }

  @Override
  public void removeAllUpdateListeners() {
    updateListeners.clear();
  }

  @Override
  public void addListener(Animator.AnimatorListener listener) {
    listeners.add(listener);
  }

  @Override
  public void removeListener(Animator.AnimatorListener listener) {
    listeners.remove(listener);
  }

  @Override
  public void removeAllListeners() {
    listeners.clear();
  }

  void notifyStart(boolean isReverse) {
    for (Animator.AnimatorListener listener : listeners) {
      // The onAnimationStart overload that takes isReverse exists from API 26 on; older versions
      // get the one-argument form.
      if (Build.VERSION.SDK_INT >= 26) {
        listener.onAnimationStart(this, isReverse);
      } else {
        listener.onAnimationStart(this);
      }
    }
  }

  void notifyRepeat() {
    for (Animator.AnimatorListener listener : listeners) {
      listener.onAnimationRepeat(this);
    }
  }

  void notifyEnd(boolean isReverse) {
    for (Animator.AnimatorListener listener : listeners) {
      if (Build.VERSION.SDK_INT >= 26) {
        listener.onAnimationEnd(this, isReverse);
      } else {
        listener.onAnimationEnd(this);
      }
    }
  }

  void onCancelled() {
    for (Animator.AnimatorListener listener : listeners) {
      listener.onAnimationCancel(this);
    }
  }

  /**
   * Each listener gets this animator itself and reads the current value from it.
   */
  void notifyUpdate() {
    for (ValueAnimator.AnimatorUpdateListener listener : updateListeners) {
      listener.onAnimationUpdate(this);
    }
  }
}
