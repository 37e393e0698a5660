/*
 * Keeps an ordered list that pairs state specs with ValueAnimators and tracks which animator is
 * running. addState appends a pair and attaches one shared end listener to its animator. That
 * listener clears runningAnimator only when the animator that ended is the one currently stored,
 * so an older animator that finishes late cannot wipe a newer reference.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.ArrayList;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public final class StateAnimatorTracker {
    @Nullable
    private StateTuple lastTuple;
    // Package-private and nullable; within this class, only the constructor and the end listener
    // assign it, both to null.
    @Nullable
    ValueAnimator runningAnimator;
    private final ArrayList<StateTuple> stateTuples;
    private final Animator.AnimatorListener animatorEndListener = new AnimatorListenerAdapter() {
        @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
        public void onAnimationEnd(Animator animator) {
            if (StateAnimatorTracker.this.runningAnimator == animator) {
                StateAnimatorTracker.this.runningAnimator = null;
            }
        }
    };

    static class StateTuple {
        final ValueAnimator animator;
        final int[] stateSpec;

        StateTuple(int[] specs, ValueAnimator valueAnimator) {
            this.stateSpec = specs;
            this.animator = valueAnimator;
        }
    }

    public StateAnimatorTracker() {
        ArrayList<StateTuple> tuples = new ArrayList<>();
        this.stateTuples = tuples;
        this.lastTuple = null;
        this.runningAnimator = null;
    }

    public void addState(int[] specs, ValueAnimator valueAnimator) {
        StateTuple stateTuple = new StateTuple(specs, valueAnimator);
        valueAnimator.addListener(this.animatorEndListener);
        this.stateTuples.add(stateTuple);
    }
}
