/*
 * Lifecycle callbacks that feed ForegroundTracker's shared flag: resuming any activity sets it
 * true and pausing one sets it false. The other callbacks only reject a null activity, and also a
 * null bundle when state is saved. Android pauses the leaving activity before resuming the next
 * one, so switching between activities ends with the flag true.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Package-private, so instances come from code in this package, as in
     * ForegroundTracker.registerCallbacks.
     */
    ForegroundCallbacks() {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Checks.checkParameterNotNull(activity, StringDecoder2.decode(""));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
        Checks.checkParameterNotNull(activity, StringDecoder2.decode(""));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
        Checks.checkParameterNotNull(activity, StringDecoder2.decode(""));
        // Last event wins: the flag reflects only the most recent pause or resume, with no count
        // per activity.
        ForegroundTracker.setForeground(false);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
        Checks.checkParameterNotNull(activity, StringDecoder2.decode(""));
        ForegroundTracker.setForeground(true);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Checks.checkParameterNotNull(activity, StringDecoder2.decode(""));
        Checks.checkParameterNotNull(bundle, StringDecoder2.decode(""));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
        Checks.checkParameterNotNull(activity, StringDecoder2.decode(""));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
        Checks.checkParameterNotNull(activity, StringDecoder2.decode(""));
    }
}
