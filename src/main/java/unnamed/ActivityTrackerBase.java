package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Base of the framework's activity trackers: the registry they report to (host), the callbacks told
 * when the app comes to the foreground and leaves it, and a scheduler that tells them so once the
 * change has lasted a moment (a quick switch between two activities is no change).
 */
public abstract class ActivityTrackerBase implements Application.ActivityLifecycleCallbacks {
    static final long SETTLE_DELAY = 1000L;

    protected final ActivityRegistry host;
    protected final SessionCallbacks callbacks;
    protected final SessionScheduler scheduler;

    protected ActivityTrackerBase(ActivityRegistry host, SessionCallbacks callbacks) {
        this.host = host;
        this.callbacks = callbacks;
        this.scheduler = new SessionScheduler(callbacks);
    }

    /** Activities the framework's filter lets through (the launcher is left out). */
    protected boolean isTrackable(Activity activity) {
        ActivityFilter filter = host.getUiBuilder().getConfig();
        return filter == null || filter.isAllowed(activity);
    }

    public abstract void onSessionReset();

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /** Tells the callbacks of a foreground start once it settled, and of its end. */
    public static final class SessionScheduler extends Handler {
        private final SessionCallbacks callbacks;

        SessionScheduler(SessionCallbacks callbacks) {
            super(Looper.getMainLooper());
            this.callbacks = callbacks;
        }

        public void schedule(int what) {
            removeMessages(what);
            sendEmptyMessageDelayed(what, SETTLE_DELAY);
        }

        /** Cancels a start not told yet; else tells the end. */
        public void unschedule(int what, Object token) {
            if (hasMessages(what)) {
                removeMessages(what);
            } else if (callbacks != null) {
                callbacks.onStop();
            }
        }

        @Override
        public void handleMessage(Message msg) {
            if (callbacks != null) {
                callbacks.onStart();
            }
        }
    }
}
