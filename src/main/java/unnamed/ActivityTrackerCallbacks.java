/*
 * Feeds ActivityTracker from the Application lifecycle. Created and destroyed activities are added
 * to and removed from its shared list. Pause and resume set the resumed flag there and the
 * foreground flag on ActivityTracker2, and started activities may become the current activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.callevex.resea.main.MainActivity;
import com.callevex.resea.splash.StartActivity;

public final class ActivityTrackerCallbacks implements Application.ActivityLifecycleCallbacks {
    ActivityTrackerCallbacks() {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        try {
            ActivityTracker.getActivities().add(activity);
        } catch (Throwable e) {
        }

    }

    /**
     * remove drops one matching entry, so an activity that was added twice would still stay listed
     * once.
     */
    public void onActivityDestroyed(Activity activity) {
        try {
            ActivityTracker.getActivities().remove(activity);
        } catch (Throwable e) {
        }

    }

    /**
     * When one activity hands over to another, its pause runs before the next one resumes, so both
     * flags read false briefly in between.
     */
    public void onActivityPaused(Activity activity) {
        ActivityTracker.setResumed(false);
        ActivityTracker2.instance.setForeground(false);
    }

    public void onActivityResumed(Activity activity) {
        ActivityTracker.setResumed(true);
        ActivityTracker2.instance.setForeground(true);
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    public void onActivityStarted(Activity activity) {
        // Short-circuit order matters: tryClaimSlot is called only for activities other than
        // MainActivity and StartActivity, and the current activity changes only when it returns
        // false.
        if (!(activity instanceof MainActivity)
                && !(activity instanceof StartActivity)
                && !BigoAdManager.INSTANCE.tryClaimSlot()) {
            ActivityTracker.INSTANCE.setCurrentActivity(activity);
        }
    }

    public void onActivityStopped(Activity activity) {
    }
}
