/*
 * Follows the app's activities through Application lifecycle callbacks, which init registers once
 * on a single lazily built instance. Counts of created and started activities stay at -1 until
 * init sets them to zero. When the started count moves from 0 to 1 or from 1 to 0, a LifecycleHub
 * session is started or closed and its listener hears of foreground or background. The resumed
 * activity is held weakly as the current one. Listener changes and destroy notifications are
 * posted through TaskDispatcher.runOnMain.
 */
package sg.bigo.ads.common.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.common.thread.TaskDispatcher;

import unnamed.StringDecoder2;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Set once by init, which is synchronized on the class.
     */
    private static boolean initialized;
    /**
     * -1 means init has not run; getVisibilityState and the boolean checks rely on that.
     */
    private static int createdActivityCount = -1;
    private static int startedActivityCount = -1;

    /**
     * WeakHashMap keys let listeners with no other references drop out; the value is only a
     * placeholder.
     */
    private final Map<ActivityListener, Object> listeners = new WeakHashMap<>();
    /**
     * Weak so a resumed activity can still be collected; null from pause until the next resume.
     */
    private WeakReference<Activity> currentActivity;

    public interface ActivityListener {
        void onActivityEvent(Activity activity);
    }

    private ActivityTracker() {
    }

    @Nullable
    public static Activity getCurrentActivity() {
        WeakReference<Activity> reference = InstanceHolder.INSTANCE.currentActivity;
        return reference == null ? null : reference.get();
    }

    public static synchronized void init(@NonNull Application application) {
        // Repeat calls return here, so the callbacks are registered only once.
        if (initialized) {
            return;
        }

        initialized = true;
        createdActivityCount = 0;
        startedActivityCount = 0;

        application.registerActivityLifecycleCallbacks(InstanceHolder.INSTANCE);
    }

    public static void addListener(final ActivityListener listener) {
        // Adds and removes go through the same dispatcher as the notification loops, so the map is
        // changed only inside tasks posted there.
        TaskDispatcher.runOnMain(new Runnable() {
            @Override
            public final void run() {
                InstanceHolder.INSTANCE.listeners.put(listener, InstanceHolder.INSTANCE);
            }
        });
    }

    public static int getVisibilityState() {
        // Returns 0 before init. Otherwise it returns 1 when any activity is started and 2 when
        // none is, so a count of 3 gives 1 and a count of 0 gives 2.
        if (!initialized || startedActivityCount < 0) {
            return 0;
        }

        return startedActivityCount > 0 ? 1 : 2;
    }

    public static void removeListener(final ActivityListener listener) {
        TaskDispatcher.runOnMain(new Runnable() {
            @Override
            public final void run() {
                InstanceHolder.INSTANCE.listeners.remove(listener);
            }
        });
    }

    public static boolean isForeground() {
        // Before init the count is -1, so this reports false.
        return startedActivityCount > 0;
    }

    public static boolean hasCreatedActivities() {
        return createdActivityCount > 0;
    }

    @Override
    public final void onActivityCreated(@NonNull final Activity activity, @Nullable Bundle savedInstanceState) {
        createdActivityCount++;
        TaskDispatcher.runOnMain(new Runnable() {
            @Override
            public final void run() {
                for (Map.Entry<ActivityListener, Object> entrySet : listeners.entrySet()) {
                    ActivityListener listener = entrySet.getKey();
                }
            }
        });
    }

    @Override
    public final void onActivityDestroyed(@NonNull final Activity activity) {
        // The count changes at once on the callback thread, while listeners are told later in the
        // posted task.
        createdActivityCount--;
        TaskDispatcher.runOnMain(new Runnable() {
            @Override
            public final void run() {
                for (Map.Entry<ActivityListener, Object> entrySet : listeners.entrySet()) {
                    ActivityListener listener = entrySet.getKey();
                    if (null != listener) {
                        listener.onActivityEvent(activity);
                    }
                }
            }
        });
    }

    @Override
    public final void onActivityPaused(@NonNull final Activity activity) {
        // Clearing here makes getCurrentActivity return null until another activity resumes.
        currentActivity = null;
        TaskDispatcher.runOnMain(new Runnable() {
            @Override
            public final void run() {
                for (Map.Entry<ActivityListener, Object> entrySet : listeners.entrySet()) {
                    ActivityListener listener = entrySet.getKey();
                }
            }
        });
    }

    @Override
    public final void onActivityResumed(@NonNull final Activity activity) {
        currentActivity = new WeakReference<>(activity);
        TaskDispatcher.runOnMain(new Runnable() {
            @Override
            public final void run() {
                for (Map.Entry<ActivityListener, Object> entrySet : listeners.entrySet()) {
                    ActivityListener listener = entrySet.getKey();
                }
            }
        });
    }

    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public final void onActivityStarted(@NonNull final Activity activity) {
        // The first started activity brings the app to the foreground.
        if (startedActivityCount == 0) {
            LifecycleHub tracker = LifecycleHub.getInstance();
            // The session starts before the listener reads startElapsedTime and startTime, so
            // onForeground gets this session's values.
            tracker.startSession();
            if (tracker.listener != null && tracker.shouldReport()) {
                tracker.listener.onForeground(tracker.startElapsedTime, tracker.startTime);
            }
            AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
        }
        // The increment comes after the check, so only the first started activity sees 0: with
        // counts 0 and then 1, the first start opens a session and the second does nothing.
        startedActivityCount++;
    }

    @Override
    public final void onActivityStopped(@NonNull final Activity activity) {
        // The last stopped activity sends the app to the background.
        if (--startedActivityCount == 0) {
            // Reached only when the count drops from 1 to 0; a drop from 2 to 1 reports nothing.
            LifecycleHub tracker = LifecycleHub.getInstance();
            if (tracker.listener != null && tracker.shouldReport()) {
                LifecycleHub.Listener listener = tracker.listener;
                boolean firstStart = tracker.firstStart;
                long startElapsedTime = tracker.startElapsedTime;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                long startTime = tracker.startTime;
                System.currentTimeMillis();
                listener.onBackground(firstStart, startElapsedTime, elapsedRealtime, startTime);
            }
            // Cleared after the first background transition even when no listener is set, so every
            // later onBackground gets false.
            tracker.firstStart = false;
            AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
        }
    }

    static final class InstanceHolder {
        /**
         * Built once on first use through the JVM's lazy class initialization, without explicit
         * locking.
         */
        private static final ActivityTracker INSTANCE = new ActivityTracker();
    }
}
