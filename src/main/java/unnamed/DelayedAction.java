/*
 * Counts a delay down by each frame's delta and, on reaching zero, notifies the listener and runs
 * the action, restarting when the loop limit is on.
 */
package unnamed;

/** Executes a runnable after a delay. */
public class DelayedAction extends RepeatableAction {
    ResultListener listener;
    Runnable action;

    public DelayedAction(float delay, Runnable action) {
        initialValue = delay;
        currentValue = delay;
        this.action = action;
    }

    @Override
    public boolean hasMore() {
        return currentValue <= 0;
    }

    @Override
    public void update(float delta) {
        // The decrement sits inside the condition, so nothing counts down unless an interpolator
        // is set and state is positive.
        if (interpolator != null && state > 0 && (currentValue -= delta) <= 0) {
            currentValue = 0;
            if (listener != null) listener.onResult(this);
            if (action != null) action.run();
            if (useLoopLimit) {
                restart();
                repeated++;
            }
        }
    }

    @Override
    public void reset() {
        listener = null;
        action = null;
        super.reset();
    }
}
