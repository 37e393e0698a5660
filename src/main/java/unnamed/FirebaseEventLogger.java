/*
 * Forwards each task's event name to Firebase Analytics, with no event parameters, whenever a task
 * finishes loading or fails. The analytics instance is created on the first event, after
 * confirming that the analytics class can be loaded. If that step or the logging throws, the error
 * is printed and dropped. The next event then tries again, because the instance stays null.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseEventLogger implements StatusListener {

    private static final String firebaseClassName = StringResolver.resolve(StringDecoder2.decode(""));
    private Context context;
    private FirebaseAnalytics firebaseAnalytics;

    FirebaseEventLogger(Context context) {
        this.context = context;
    }

    private static int checkEnabled() {
        return 1;
    }

    private void logEventSafely(QueuedTask queuedTask) {
        checkEnabled();

        try {
            if (firebaseAnalytics == null) {
                // throws when the analytics class is not present; caught below
                Class.forName(firebaseClassName);
                firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            }
            firebaseAnalytics.logEvent(queuedTask.getEventName(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoaded(QueuedTask queuedTask) {
        logEventSafely(queuedTask);
    }

    @Override
    public void onError(QueuedTask queuedTask) {
        logEventSafely(queuedTask);
    }
}
