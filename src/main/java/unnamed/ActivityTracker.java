/*
 * Keeps an app-wide record of live activities, whether one is resumed, and a current activity, all
 * in static fields behind the single INSTANCE. init hands an ActivityTrackerCallbacks object to
 * the Application. From then on the lifecycle callbacks fill and drain the list, flip the resumed
 * flag and set the current activity, while the rest of the app reads them. Nothing is tracked
 * until init runs.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * APP生命周期管理
 */
public final class ActivityTracker {

    public static final ActivityTracker INSTANCE = new ActivityTracker();

    /**
     * Live list shared with the callbacks, which add on create and remove on destroy;
     * getActivities hands out this same list, not a copy.
     */
    private static final List<Activity> activities = new ArrayList<>();
    // 当前Activity实例
    private static Activity currentActivity;

    /**
     * Volatile so that a write from the lifecycle callbacks is seen by readers on other threads.
     */
    private static volatile boolean resumed = false;

    private ActivityTracker() {
    }

    private final void registerCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new ActivityTrackerCallbacks());
    }

    public final boolean isResumed() {
        return resumed;
    }

    /**
     * Call once with the Application; each call registers one more callbacks object, so every
     * activity would then be added to the list once per registration.
     */
    public final void init(Application application) {
        this.registerCallbacks(application);
    }

    public static final void setResumed(boolean resumed) {
        ActivityTracker.resumed = resumed;
    }

    public static final List getActivities() {
        return activities;
    }

    /**
     * Matches the exact runtime class only, so an instance of a subclass of the given class does
     * not count. Any Throwable during the walk yields false.
     */
    public final boolean hasActivityOf(Class<?> activity) {
        try {
            Iterator<Activity> iterator = activities.iterator();

            Object found;
            while (true) {
                if (iterator.hasNext()) {
                    Object element = iterator.next();
                    if (!((Activity) element).getClass().equals(activity)) {
                        continue;
                    }

                    found = element;
                    break;
                }

                found = null;
                break;
            }

            return found != null;
        } catch (Throwable e) {
            return false;
        }
    }

    public final void setCurrentActivity(Activity currentActivity) {
        ActivityTracker.currentActivity = currentActivity;
    }

    public final Activity getCurrentActivity() {
        return currentActivity;
    }
}
