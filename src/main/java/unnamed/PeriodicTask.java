/*
 * Background task that asks ConfigManager to schedule a retry and then notifies each stored init
 * callback. schedule registers the task to repeat every eight hours under TASK_NAME.
 */
package unnamed;

import java.util.ArrayList;

public class PeriodicTask extends BaseTask {

    private static final String CATEGORY = StringDecoder.decode(Strings2.decode(""));
    public static final String TASK_NAME = StringDecoder.decode(Strings2.decode(""));
    public static final String TAG = StringDecoder.decode(Strings2.decode("")) +
            PeriodicTask.class.getSimpleName();

    ArrayList<AppCore.InitCallback> callbacks;

    public PeriodicTask(ArrayList<AppCore.InitCallback> c) {
        callbacks = c;
    }

    @Override
    public void execute() {
        ConfigManager.INSTANCE.scheduleRetry();

        // A null list is allowed: the retry is still scheduled, but no callback is notified.
        if (callbacks == null) return;
        for (AppCore.InitCallback cb : callbacks) cb.onComplete();
    }

    public void schedule() {
        // 8 * 60 * 60 * 1000 = 28,800,000 milliseconds, which is eight hours and fits in an int.
        scheduleRepeating(TASK_NAME, 8 * 60 * 60 * 1000, CATEGORY, TAG);
    }
}
