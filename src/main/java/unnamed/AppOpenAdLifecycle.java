/*
 * Counts started activities to tell when the app enters the foreground or the background, skipping
 * activities the policy excludes. onActivityStarted and onActivityStopped keep activityCount and
 * arm pendingShow. onActivityResumed then starts the controller task, cancels scheduled job 657,
 * calls callbacks.onStart and sends events. When the count falls to zero, the controller pauses,
 * job 657 is scheduled, callbacks.onStop runs and the stop time is saved for the next resume's
 * interval check.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
class AppOpenAdLifecycle extends ActivityTrackerBase {
    /**
     * Started, non-excluded activities not yet stopped; a configuration change neither lowers nor
     * raises it.
     */
    private int activityCount = 0;

    /**
     * Set by a stop during a configuration change and cleared by the start that follows.
     */
    private boolean configChanging = false;

    private boolean pendingShow = false;

    private boolean adShown = false;

    /**
     * Wall-clock time of the last drop to zero activities; 0 until the first one.
     */
    private long lastStoppedTime = 0;

    private ActivityFilter adPolicy;

    /**
     * -1 means not yet read; after the first read the stored value is reused.
     */
    private int cachedIntervalMillis = -1;

    public AppOpenAdLifecycle(ActivityRegistry registry, SessionCallbacks callbacks) {
        super(registry, callbacks);
    }

    private static int markUsed() {
        return 1;
    }

    /**
     * Looks up task 511 and creates it only when the lookup returns null.
     */
    private TimedTask getAdController() {
        markUsed();
        TimedTask task = host.findTask(511, StringDecoder2.decode(""));
        return task != null ? task : host.newTask(511, StringDecoder2.decode(""));
    }

    private ActivityFilter getPolicy() {
        markUsed();
        if (adPolicy == null) {
            adPolicy = host.getUiBuilder().getConfig();
        }
        // Fallback when the host has no config: nothing counts as allowed or excluded, so every
        // activity is tracked and no creation event is sent.
        if (adPolicy == null) {
            adPolicy = new ActivityFilter() {
                @Override
                public boolean isAllowed(Activity activity) {
                    return false;
                }

                @Override
                public boolean isExcluded(Activity activity) {
                    return false;
                }
            };
        }
        return adPolicy;
    }

    private int getIntervalMillis() {
        markUsed();
        if (cachedIntervalMillis >= 0) {
            return cachedIntervalMillis;
        }
        // Negative config values clamp to 0; a value of 30 gives 30000 ms.
        cachedIntervalMillis = Math.max(0,
                host.getUiBuilder().getAccountInfo().getInt(StringDecoder2.decode(""), 30)) * 1000;
        return cachedIntervalMillis;
    }

    boolean isAdAllowed(Activity activity) {
        return !getPolicy().isExcluded(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (getPolicy().isAllowed(activity)) {
            host.createEvent(StringDecoder2.decode("")).setEventType(511).send();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (!isAdAllowed(activity)) return;

        if (pendingShow && isTrackable(activity)) {
            adShown = true;

            getAdController().start();

            scheduler.unschedule(657, null);

            callbacks.onStart();

            host.createEvent(StringDecoder2.decode("")).send();

            // Whole days since the epoch in UTC, so a stop at 23:59 UTC and a resume at 00:01
            // differ by one and send the second event even within the interval.
            long beginDay = lastStoppedTime / 86400000L;
            long currentDay = System.currentTimeMillis() / 86400000L;

            // fire again once the interval has passed or a new day has begun
            if (Math.abs(System.currentTimeMillis() - lastStoppedTime) >= getIntervalMillis() || beginDay != currentDay) {
                host.createEvent(StringDecoder2.decode("")).send();
            }
        }

        // Clearing only after a show keeps pendingShow armed when a non-trackable activity resumes
        // first.
        if (adShown) pendingShow = false;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (!isAdAllowed(activity)) return;

        if (activityCount == 0 || !adShown) {
            pendingShow = true;
        }

        // Second half of a configuration change: the stop did not decrement, so skipping the
        // increment keeps the count balanced.
        if (configChanging) {
            configChanging = false;
            return;
        }

        // Resets a count left negative by unmatched stops before counting this start.
        if (activityCount < 0) {
            activityCount = 0;
        }
        activityCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (!isAdAllowed(activity)) return;

        // A recreated activity is not leaving the app, so the count is kept and the matching start
        // is skipped.
        if (activity.isChangingConfigurations()) {
            configChanging = true;
            return;
        }

        activityCount--;

        if (activityCount == 0) {
            adShown = false;

            getAdController().pause();

            scheduler.schedule(657);

            callbacks.onStop();

            lastStoppedTime = System.currentTimeMillis();
        }
    }

    public void onDestroy() {
        getAdController().stop();
    }

    /** The app stayed in the background: the next start shows an ad again. */
    @Override
    public void onSessionReset() {
        pendingShow = true;
        adShown = false;
    }
}
