/*
 * Captures an animator's start delay, duration, interpolator and repeat settings so they can be
 * compared, hashed and copied onto another Animator with applyTo. fromAnimator builds one from a
 * ValueAnimator and maps the platform accelerate and decelerate interpolators onto
 * AnimationInterpolators constants. When no interpolator is set, getInterpolator reports
 * FAST_OUT_SLOW_IN, and equals, hashCode and toString all read it through that getter.
 */
package unnamed;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AnimatorConfig {

	private long duration;
	private long startDelay;
	@Nullable
	private TimeInterpolator interpolator = null;
	private int repeatCount = 0;
	private int repeatMode = ValueAnimator.RESTART;


	public AnimatorConfig(final long startDelay, final long duration) {
		this.startDelay = startDelay;
		this.duration = duration;
	}

	public AnimatorConfig(final long startDelay, final long duration, @NonNull final TimeInterpolator interpolator) {
		this.startDelay = startDelay;
		this.duration = duration;
		this.interpolator = interpolator;
	}

	/**
	 * The checks use instanceof, so subclasses match too. AccelerateDecelerate or null becomes
	 * FAST_OUT_SLOW_IN, Accelerate becomes FAST_OUT_LINEAR_IN, and Decelerate becomes
	 * LINEAR_OUT_SLOW_IN. Any other interpolator is returned unchanged.
	 */
	private static TimeInterpolator resolveInterpolator(@NonNull final ValueAnimator animator) {
		final TimeInterpolator interpolator = animator.getInterpolator();
		if (interpolator instanceof AccelerateDecelerateInterpolator || interpolator == null) {
			return AnimationInterpolators.FAST_OUT_SLOW_IN;
		} else if (interpolator instanceof AccelerateInterpolator) {
			return AnimationInterpolators.FAST_OUT_LINEAR_IN;
		} else if (interpolator instanceof DecelerateInterpolator) {
			return AnimationInterpolators.LINEAR_OUT_SLOW_IN;
		}
		return interpolator;
	}

	@NonNull
	static AnimatorConfig fromAnimator(@NonNull final ValueAnimator animator) {
		final AnimatorConfig animatorConfig = new AnimatorConfig(animator.getStartDelay(), animator.getDuration(),
				resolveInterpolator(animator));
		// No constructor takes the repeat settings, so they are copied after construction.
		// Otherwise they would keep their defaults of 0 and RESTART.
		animatorConfig.repeatCount = animator.getRepeatCount();
		animatorConfig.repeatMode = animator.getRepeatMode();
		return animatorConfig;
	}

	public int getRepeatCount() {
		return repeatCount;
	}

	public long getDuration() {
		return duration;
	}

	public int getRepeatMode() {
		return repeatMode;
	}

	@Nullable
	public TimeInterpolator getInterpolator() {
		// A null interpolator field falls back here, so a config built without an interpolator
		// compares equal to one built with FAST_OUT_SLOW_IN.
		return interpolator == null ? AnimationInterpolators.FAST_OUT_SLOW_IN : interpolator;
	}

	@Override
	public boolean equals(@Nullable final Object config) {
		if (this == config) {
			return true;
		}
		if (!(config instanceof AnimatorConfig)) {
			return false;
		}
		final AnimatorConfig animatorConfig = (AnimatorConfig) config;
		if (getStartDelay() != animatorConfig.getStartDelay()) {
			return false;
		}
		if (getDuration() != animatorConfig.getDuration()) {
			return false;
		}
		if (getRepeatCount() != animatorConfig.getRepeatCount()) {
			return false;
		}
		if (getRepeatMode() != animatorConfig.getRepeatMode()) {
			return false;
		}
		// Interpolators are compared only by class. Two instances of the same class with different
		// internal parameters therefore count as equal.
		return (getInterpolator().getClass().equals(animatorConfig.getInterpolator().getClass()));
	}

	public long getStartDelay() {
		return startDelay;
	}

	@Override
	public int hashCode() {
		// Folds the 64-bit delay into an int by XORing its high and low halves, the usual long
		// hash.
		int result = (int)(getStartDelay() ^ (getStartDelay() >>> 32));
		result = 31 * result + (int)(getDuration() ^ (getDuration() >>> 32));
		// Uses the class hash so the result stays consistent with equals, which also compares
		// interpolators only by class.
		result = 31 * result + getInterpolator().getClass().hashCode();
		result = 31 * result + getRepeatCount();
		result = 31 * result + getRepeatMode();
		return result;
	}

	@Override
	@NonNull
	public String toString() {
		return "\n" + getClass().getName() + "{" +
				Integer.toHexString(System.identityHashCode(this)) +
				Strings.cookie("") + getStartDelay() +
				Strings.cookie("") + getDuration() +
				Strings.cookie("") + getInterpolator().getClass() +
				Strings.cookie("") + getRepeatCount() +
				Strings.cookie("") + getRepeatMode() +
				Strings.cookie("");
	}

	public void applyTo(@NonNull final Animator animator) {
		animator.setStartDelay(getStartDelay());
		animator.setDuration(getDuration());
		animator.setInterpolator(getInterpolator());
		// Only ValueAnimator has repeat settings, so any other Animator receives just the delay,
		// duration and interpolator.
		if (animator instanceof ValueAnimator) {
			final ValueAnimator valueAnimator = (ValueAnimator) animator;
			valueAnimator.setRepeatCount(getRepeatCount());
			valueAnimator.setRepeatMode(getRepeatMode());
		}
	}
}
