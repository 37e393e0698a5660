package unnamed;

import java.util.Random;

/**
 * Action that can repeat, bounded by a repeat limit or a loop limit.
 */
public class RepeatableAction extends OverlayLayer {

    protected boolean useRepeatLimit = false;
    protected int repeatLimit = 0;
    protected boolean useLoopLimit = false;
    protected int repeatCount = 0;
    protected float currentValue = 0;
    protected float initialValue = 0;
    protected boolean toggled = false;
    protected int repeated = 0;
    protected Random random = null;
    protected int timesRepeated = 0;

    public RepeatableAction() {
        super();
        this.random = new Random(new Random().nextLong());
    }

    /**
     * Used when neither limit is in use; subclasses relying on it must override it.
     */
    public boolean hasMore() {
        throw new NullPointerException();
    }

    /**
     * Sets the interpolator and calls {@link #onInterpolatorChanged()}.
     *
     * @param interpolator the new interpolator.
     * @return this action.
     */
    @Override
    public OverlayLayer setInterpolator(ProgressAnimator interpolator) {
        this.interpolator = interpolator;
        this.onInterpolatorChanged();
        return this;
    }

    /**
     * Called after the interpolator is set.
     */
    public void onInterpolatorChanged() {
    }

    /**
     * Resets the elapsed time and state, restores the initial value if one is set,
     * then calls {@link #onStarted()}.
     *
     * @return this action.
     */
    @Override
    public OverlayLayer restart() {
        this.elapsed = 0;
        this.state = 1;
        if (this.initialValue != 0.0f) {
            this.currentValue = this.initialValue;
        }
        this.onStarted();
        return this;
    }

    protected void onStarted() {
    }

    /**
     * True once the count of the limit in use exceeds it; without a limit, {@link #hasMore()} decides.
     */
    @Override
    public boolean hasRemainingRepeats() {
            boolean value;
        if (this.useRepeatLimit) {
            if (this.repeatLimit == -1 || this.timesRepeated <= this.repeatLimit) {
                value = false;
            } else {
                value = true;
            }
        } else if (this.useLoopLimit) {
            if (this.repeatCount == -1 || this.repeated <= this.repeatCount) {
                value = false;
            } else {
                value = true;
            }
        } else {
            value = this.hasMore();
        }
        return value;
    }

    /**
     * Stops the action.
     */
    @Override
    public void stop() {
        this.state = 0;
    }

    /**
     * Starts the next repetition from the beginning and flips the toggle.
     */
    public void advanceRepeat() {
        this.elapsed = 0.0f;
        this.state = 1;
        this.toggled = !this.toggled;
        this.timesRepeated++;
    }
}
