/*
 * Receives the application's activity lifecycle callbacks and forwards each of the seven to two
 * collaborators with the same arguments. In every callback the DailySessionTracker is called
 * before the AppOpenAdLifecycle, so an exception thrown by the first stops the second from seeing
 * that event. Both collaborators are built once in the constructor and share the given
 * ActivityRegistry and one SessionTracking instance.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Application.ActivityLifecycleCallbacks exists from API level 14.
 */
@TargetApi(14)
public class ActivityLifecycleDispatcher implements Application.ActivityLifecycleCallbacks {
    private DailySessionTracker activityTracker;
    private AppOpenAdLifecycle lifecycleLogger;

    public ActivityLifecycleDispatcher(ActivityRegistry activityRegistry) {
        // Fetched once so both collaborators receive the same instance.
        SessionTracking mixpanel = SessionTracking.getInstance();
        activityTracker = new DailySessionTracker(activityRegistry, mixpanel);
        lifecycleLogger = new AppOpenAdLifecycle(activityRegistry, mixpanel);
    }

    @Override
    public void onActivityCreated(Activity activity,
                                  Bundle savedInstanceState) {
        activityTracker.onActivityCreated(activity, savedInstanceState);
        lifecycleLogger.onActivityCreated(activity, savedInstanceState);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        activityTracker.onActivityStarted(activity);
        lifecycleLogger.onActivityStarted(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        activityTracker.onActivityResumed(activity);
        lifecycleLogger.onActivityResumed(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activityTracker.onActivityStopped(activity);
        lifecycleLogger.onActivityStopped(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        activityTracker.onActivityPaused(activity);
        lifecycleLogger.onActivityPaused(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        activityTracker.onActivitySaveInstanceState(activity, outState);
        lifecycleLogger.onActivitySaveInstanceState(activity, outState);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activityTracker.onActivityDestroyed(activity);
        lifecycleLogger.onActivityDestroyed(activity);
    }
}
