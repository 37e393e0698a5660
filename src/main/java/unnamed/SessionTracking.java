/*
 * Counts and times the app's foreground sessions from the start and stop callbacks. The inSession
 * flag makes repeated starts or stops no-ops, so each session is counted and timed once. All
 * methods are synchronized on the single instance.
 */
package unnamed;

/** The app's foreground sessions: how many there were, whether one is on and how long they lasted. */
public final class SessionTracking implements SessionCallbacks {
    private static final SessionTracking INSTANCE = new SessionTracking();

    private boolean inSession;
    private int sessionCount;
    private long sessionStart;
    private long totalMillis;

    private SessionTracking() {
    }

    public static SessionTracking getInstance() {
        return INSTANCE;
    }

    @Override
    public synchronized void onStart() {
        // A second onStart during a session neither counts a new session nor resets the start
        // time.
        if (inSession) {
            return;
        }
        inSession = true;
        sessionCount++;
        sessionStart = System.currentTimeMillis();
    }

    @Override
    public synchronized void onStop() {
        if (!inSession) {
            return;
        }
        inSession = false;
        // Adds the finished session's length. An onStop without a start is ignored, so nothing is
        // subtracted or added twice.
        totalMillis += System.currentTimeMillis() - sessionStart;
    }

    public synchronized boolean isInSession() {
        return inSession;
    }

    public synchronized int getSessionCount() {
        return sessionCount;
    }

    public synchronized long getTotalMillis() {
        // Includes the session still running. For example, a stored total of 10,000 ms plus 3,000
        // ms into the current session gives 13,000.
        return totalMillis + (inSession ? System.currentTimeMillis() - sessionStart : 0L);
    }
}
