/*
 * Tracks whether the app is in the foreground by counting started activities, while ignoring stop
 * and start pairs caused by configuration changes. When a trackable activity resumes after the app
 * was in the background, it starts the session task, schedules 213 and checks whether the day has
 * changed. When the last activity stops, it pauses the task and unschedules 213. The last seen day
 * of month is persisted in preferences, so a day change is detected across restarts.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

@TargetApi(14)
class DailySessionTracker extends ActivityTrackerBase {
    private int activeCount = 0;
    /**
     * Set when a stop came from a configuration change, so the matching restart does not increment
     * activeCount again and the count stays balanced.
     */
    private boolean skipNextStart = false;
    private boolean resumePending = false;
    private boolean inForeground = false;
    private int lastDay;

    DailySessionTracker(ActivityRegistry registry, SessionCallbacks config) {
        super(registry, config);

        lastDay = host.getStorage().getPrefs()
                .getInt(StringDecoder.decode(StringDecoder2.decode("")), 0);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        host.getTracker().release(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        host.getTracker().pause(activity);
    }

    @Override
    public void onSessionReset() {}

    @Override
    public void onActivityResumed(Activity activity) {
        if (resumePending && isTrackable(activity)) {
            inForeground = true;
            getSessionRecord().start();

            scheduler.schedule(213);
            checkDayChanged();
        }
        if (inForeground) {
            resumePending = false;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Any start while the count is zero or while in the background arms resumePending, so the
        // next trackable resume counts as entering the foreground.
        if (activeCount == 0 || !inForeground) {
            resumePending = true;
        }
        if (skipNextStart) {
            skipNextStart = false;
            return;
        }
        // Resets a count that has gone negative, for example after a stop with no matching counted
        // start, before incrementing.
        if (activeCount < 0) {
            activeCount = 0;
        }

        ++activeCount;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (activity.isChangingConfigurations()) {
            skipNextStart = true;
            return;
        }

        --activeCount;
        if (activeCount == 0) {
            inForeground = false;
            getSessionRecord().pause();
            scheduler.unschedule(213, this);
        }
    }

    private static int getDefaultId() {
        return 1;
    }

    private TimedTask getSessionRecord() {
        getDefaultId();
        TimedTask task = host.findTask(511, StringDecoder.decode(StringDecoder2.decode("")));
        if (task == null) {
            task = host.ensureTask(511, StringDecoder.decode(StringDecoder2.decode("")));
        }
        return task;
    }

    private void checkDayChanged() {
        getDefaultId();
        Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone(
                StringDecoder.decode(StringDecoder2.decode(""))));
        calendar.setTimeInMillis(System.currentTimeMillis());
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Only the day of month is compared. On first run the stored default of 0 never equals a
        // real day (1 to 31), so the first foreground entry always records a change; commit writes
        // the new day synchronously.
        if (currentDay != lastDay) {
            TimedTask task = host.newTask(511,
                    StringDecoder.decode(StringDecoder2.decode("")));
            task.stop();

            lastDay = currentDay;
            host.getStorage().getPrefs().edit()
                    .putInt(StringDecoder.decode(StringDecoder2.decode("")), currentDay)
                    .commit();
        }
    }
}
