package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
class AppOpenAdLifecycle extends ActivityTrackerBase {
    private int activityCount = 0;

    private boolean configChanging = false;

    private boolean pendingShow = false;

    private boolean adShown = false;

    private long lastStoppedTime = 0;

    private ActivityFilter adPolicy;

    private int cachedIntervalMillis = -1;

    public AppOpenAdLifecycle(ActivityRegistry registry, LifecycleCallbacks callbacks) {
        super(registry, callbacks);
    }

    private static int markUsed() {
        return 1;
    }

    private TimedTask getAdController() {
        markUsed();
        TimedTask task = AdManager.findTask(511, Keys.of(StringDecoder2.decode("")));
        return task != null ? task : AdManager.createTask(511, Keys.of(StringDecoder2.decode("")));
    }

    private ActivityFilter getPolicy() {
        markUsed();
        if (adPolicy == null) {
            adPolicy = AdManager.getConfig().getActivityFilter();
        }
        if (adPolicy == null) {
            adPolicy = new ActivityFilter() {
                @Override
                public boolean isAllowed(Activity activity) {
                    return false;
                }

                @Override
                public boolean isTracked(Activity activity) {
                    return true;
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
        cachedIntervalMillis = Math.max(0,
                AdManager.getConfig().getRemoteConfig().getInt(Keys.of(StringDecoder2.decode("")), 30)) * 1000;
        return cachedIntervalMillis;
    }

    boolean isAdAllowed(Activity activity) {
        return getPolicy().isTracked(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (getPolicy().isAllowed(activity)) {
            AdManager.getTrigger(511, Keys.of(StringDecoder2.decode(""))).fire();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (!isAdAllowed(activity)) return;

        if (pendingShow && canShowOn(activity)) {
            adShown = true;

            getAdController().start();

            scheduler.unschedule(657, null);

            AdManager.getSession().onForeground();

            AdManager.getEvent(Keys.of(StringDecoder2.decode(""))).fire();

            long beginDay = lastStoppedTime / 86400000L;
            long currentDay = System.currentTimeMillis() / 86400000L;

            // fire again once the interval has passed or a new day has begun
            if (Math.abs(System.currentTimeMillis() - lastStoppedTime) >= getIntervalMillis() || beginDay != currentDay) {
                AdManager.getEvent(Keys.of(StringDecoder2.decode(""))).fire();
            }
        }

        if (adShown) pendingShow = false;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (!isAdAllowed(activity)) return;

        if (activityCount == 0 || !adShown) {
            pendingShow = true;
        }

        if (configChanging) {
            configChanging = false;
            return;
        }

        if (activityCount < 0) {
            activityCount = 0;
        }
        activityCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (!isAdAllowed(activity)) return;

        if (activity.isChangingConfigurations()) {
            configChanging = true;
            return;
        }

        activityCount--;

        if (activityCount == 0) {
            adShown = false;

            getAdController().pause();

            scheduler.schedule(657);

            AdManager.getSession().onBackground();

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
