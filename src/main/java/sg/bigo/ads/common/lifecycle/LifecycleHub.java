package sg.bigo.ads.common.lifecycle;

import android.os.SystemClock;

/**
 * The app's foreground sessions: {@link ActivityTracker} starts one when the first activity
 * starts and ends it when the last one stops; the listener hears both.
 */
public final class LifecycleHub {
    private static final LifecycleHub INSTANCE = new LifecycleHub();

    public interface Listener {
        void onBackground(boolean firstSession, long startElapsed, long endElapsed, long startTime);

        void onForeground(long startElapsed, long startTime);
    }

    public volatile Listener listener;
    public boolean firstStart = true;
    public long startElapsedTime;
    public long startTime;

    private LifecycleHub() {
    }

    public static LifecycleHub getInstance() {
        return INSTANCE;
    }

    public void startSession() {
        startElapsedTime = SystemClock.elapsedRealtime();
        startTime = System.currentTimeMillis();
    }

    /** A session is reported once it has a start. */
    public boolean shouldReport() {
        return startElapsedTime > 0;
    }
}
