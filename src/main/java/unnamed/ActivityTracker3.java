/*
 * Tracks the application's first created activity through a process-wide singleton. init registers
 * lifecycle callbacks on the application and creates a LaunchCounter and a StartupChecker. The
 * first onActivityCreated after that, while no activity is held, attaches that activity, stores
 * this object as the listener and registers this object with AppCore under EVENT_KEY. A later call
 * to reload runs the startup check. init must run before reload, because timer is only assigned
 * there.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

public class ActivityTracker3 implements ConfigListener, Application.ActivityLifecycleCallbacks, TrackerListener {

    public static final String TAG = StringDecoder.decode(Strings2.decode(""));

    public static final String EVENT_KEY = StringDecoder.decode(Strings2.decode(""));


    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    static volatile ActivityTracker3 instance;
    TrackerListener listener;
    Context appContext;
    LaunchCounter storage;

    Activity currentActivity;
    StartupCheck timer;


    private static int checkState() {
        return 1;
    }

    public static ActivityTracker3 getInstance() {
        checkState();

        if (instance == null) {
            synchronized (ActivityTracker3.class) {
                if (instance == null) {
                    instance = new ActivityTracker3();
                }
            }
        }
        return instance;
    }

    /**
     * Throws when activity is null despite the NonNull annotation, so a null passed from Java
     * fails here instead of later.
     */
    private void attach(@NonNull Activity activity, @NonNull TrackerListener listener) {
        checkState();
        if (activity == null) {
            throw new RuntimeException(StringDecoder.decode(Strings2.decode("")));
        }
        AppLog.logDebugPair(TAG, StringDecoder.decode(Strings2.decode("")));
        currentActivity = activity;
        this.listener = listener;
        AppCore.getInstance().registerKeyCallback(EVENT_KEY, this, true);
    }

    public void init(Context context){
        checkState();

        AppLog.logDebugPair(TAG, StringDecoder.decode(Strings2.decode("")));

        ((Application)context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
        appContext = context.getApplicationContext();

        storage = new LaunchCounter();
        timer = new StartupChecker();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        AppLog.logDebugPair(TAG,StringDecoder.decode(Strings2.decode(""))+activity);

        // Only the first created activity is attached, because no callback in this class ever
        // clears currentActivity.
        if (currentActivity == null) {
            AppLog.logDebugPair(TAG,StringDecoder.decode(Strings2.decode(""))+activity);

            attach(activity, this);
        }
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

    @Override
    public void reload(int code, boolean flag) {
        // Both arguments are ignored. timer is null until init has run, so calling reload earlier
        // throws NullPointerException.
        timer.check();
    }


}
