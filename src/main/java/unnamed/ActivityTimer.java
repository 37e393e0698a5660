/*
 * Times an activity session and reports it as an event built through ParamBuilder. The static
 * onApp hooks and trackResume stamp startTime and call report. report adds the elapsed Stopwatch
 * count and, when stopped is set, the start and end event names and a startTime minus previousTime
 * duration, then sends the event and hands it to the dispatcher according to Priority. The
 * Stopwatch is created lazily from timeUnit, and the activity hooks act only for the activity
 * whose hashCode matches activityHash.
 */
package unnamed;

import android.app.Activity;

import java.util.concurrent.TimeUnit;

public class ActivityTimer extends ParamBuilder<ActivityTimer> {
    /**
     * Identity hash of the tracked Activity, compared with Activity.hashCode() in isActivity.
     */
    private int activityHash;
    private String endEventName;
    private String eventName2;
    private boolean logDuration;
    private boolean logEnd;
    private boolean logStart;
    private long previousTime;
    private String startEventName;
    private long startTime;
    private boolean stopped;
    private Stopwatch timer;
    private TimeUnit timeUnit;

    private static int assertMainThread() {
        return 1;
    }

    /**
     * A timer whose stopped flag is set is skipped; otherwise it reports with Priority.NONE, which
     * persists the event through the current MessageDispatcher.
     */
    public static void onAppClosed(ActivityTimer activityTimer) {
        assertMainThread();
        if (activityTimer.stopped) {
            return;
        }
        activityTimer.startTime = System.currentTimeMillis();
        activityTimer.report(Priority.NONE);
    }

    public static void onAppPaused(ActivityTimer activityTimer) {
        assertMainThread();
        if (!activityTimer.stopped) {
            activityTimer.startTime = System.currentTimeMillis();
            activityTimer.report(Priority.SINGLE);
        }
    }

    public static void onAppResumed(ActivityTimer activityTimer) {
        assertMainThread();
        if (!activityTimer.stopped) {
            activityTimer.startTime = System.currentTimeMillis();
            activityTimer.report(Priority.DOUBLE);
        }
    }

    protected ActivityTimer() {
        super(0, null);
    }

    public void trackResume() {
        assertMainThread();
        if (!this.stopped) {
            this.startTime = System.currentTimeMillis();
            report(null);
        }
    }

    /**
     * The unit used is whatever timeUnit holds at this first call; later changes to timeUnit do
     * not reach the Stopwatch already built.
     */
    private Stopwatch getTimer() {
        assertMainThread();
        if (this.timer == null) {
            this.timer = new Stopwatch(this.timeUnit);
        }
        return this.timer;
    }

    public long getElapsedTime() {
        assertMainThread();
        return getTimer().elapsedCount();
    }

    /**
     * Acts only when the given activity is the tracked one and stopped is set; it then stamps
     * startTime and reports with a null priority, which routes the event.
     */
    public void onResumeActivity(Activity activity) {
        assertMainThread();
        if (isActivity(activity.hashCode()) && this.stopped) {
            this.startTime = System.currentTimeMillis();
            report(null);
        }
    }

    public void onPauseActivity(Activity activity) {
        assertMainThread();
        if (isActivity(activity.hashCode()) && this.stopped) {
            stopTimer();
        }
    }

    private void stopTimer() {
        assertMainThread();
        getTimer().stop();
    }

    /**
     * The dispatcher call follows the priority: null routes, NONE persists, SINGLE queues and
     * DOUBLE flushes, and any other value sends without a dispatcher call.
     */
    private void report(Priority priority) {
        assertMainThread();
        if (shouldSend()) {
            putNumber(StringDecoder.resolve(StringDecoder2.decode("")), getElapsedTime());
            if (this.stopped) {
                if (this.logStart) {
                    putString(StringDecoder.resolve(StringDecoder2.decode("")), this.startEventName);
                }
                if (this.logEnd) {
                    putString(StringDecoder.resolve(StringDecoder2.decode("")), this.endEventName);
                    putString(StringDecoder.resolve(StringDecoder2.decode("")), this.eventName2);
                }
                if (this.logDuration) {
                    putNumber(StringDecoder.resolve(StringDecoder2.decode("")), this.startTime - this.previousTime);
                }
            }
            send();
            if (priority == null) {
                MessageDispatcher.current().routeEvent(this);
            } else if (priority == Priority.NONE) {
                MessageDispatcher.current().persistEvent(this);
            } else if (priority == Priority.SINGLE) {
                MessageDispatcher.current().queueEvent(this);
            } else if (priority == Priority.DOUBLE) {
                MessageDispatcher.current().flushEvent(this);
            }
        }
        // These two steps run whether or not shouldSend allowed sending, so every report ends this
        // timer's registration.
        ActivityRegistry.getInstance().unregister(this);
        setDebug(true);
    }

    public boolean isActivity(int i) {
        assertMainThread();
        return this.activityHash == i;
    }
}
