package unnamed;

/** Measures the time from the tracker's start to the first config check (logged once). */
public class StartupChecker implements StartupCheck {
    private final long startTime = System.currentTimeMillis();
    private long checkedAfter = -1L;

    @Override
    public void check() {
        if (checkedAfter >= 0) {
            return;
        }
        checkedAfter = System.currentTimeMillis() - startTime;
        AppLog.logDebugPair(ActivityTracker3.TAG, String.valueOf(checkedAfter));
    }

    public long getCheckedAfter() {
        return checkedAfter;
    }
}
