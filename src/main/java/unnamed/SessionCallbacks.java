package unnamed;

/**
 * Told when a foreground session of the app starts (once it settled) and when it ends: the session side
 * of the activity trackers (ActivityTrackerBase.SessionScheduler, DailySessionTracker, AppOpenAdLifecycle);
 * SessionTracking counts the sessions.
 */
public interface SessionCallbacks {
    void onStart();

    void onStop();
}
