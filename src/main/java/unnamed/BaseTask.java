package unnamed;

import android.os.Handler;
import android.os.Looper;

/** A job run again and again while the app lives (PeriodicTask: the remote config retry). */
public abstract class BaseTask {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable repeating;

    public abstract void execute();

    /** Runs execute() every intervalMillis from now on (a new call replaces the old schedule). */
    public final void scheduleRepeating(String name, int intervalMillis, String category, String tag) {
        if (repeating != null) {
            handler.removeCallbacks(repeating);
        }
        repeating = new Runnable() {
            @Override
            public void run() {
                execute();
                handler.postDelayed(this, intervalMillis);
            }
        };
        handler.postDelayed(repeating, intervalMillis);
    }
}
