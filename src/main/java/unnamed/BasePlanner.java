package unnamed;

/** Base of the payout planners (PaymentScheduler, FrameBudget): debug logging under a tag. */
public abstract class BasePlanner {
    private static final String DEFAULT_TAG = "Planner";

    public final boolean isDebug() {
        return AppLog2.isEnabled();
    }

    public final void log(String tag, String message) {
        if (isDebug()) {
            AppLog2.debug(tag, message);
        }
    }

    public final void log(String message) {
        log(DEFAULT_TAG, message);
    }
}
