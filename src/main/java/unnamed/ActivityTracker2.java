package unnamed;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Foreground state and top activity for the payout dialogs (InterstitialDialog, CopyCodeDialog) and
 * ForegroundTicker; the activities themselves are tracked by ActivityTracker, which reports here
 * whether an activity of the app is in front.
 */
public final class ActivityTracker2 {
    public static final ActivityTracker2 instance = new ActivityTracker2();
    private final List<Listener2> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean foreground;

    private ActivityTracker2() {
    }

    /** The activity {@code index} places below the top one (0: the top one), or null. */
    public final Activity getActivity(int index) {
        List activities = ActivityTracker.getActivities();
        int at = activities.size() - 1 - index;
        if (at >= 0 && at < activities.size()) {
            return (Activity) activities.get(at);
        }
        return index == 0 ? ActivityTracker.INSTANCE.getCurrentActivity() : null;
    }

    public final boolean isInForeground() {
        return this.foreground;
    }

    public final void addListener(Listener2 listener) {
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    public final void setForeground(boolean foreground) {
        if (this.foreground == foreground) {
            return;
        }
        this.foreground = foreground;
        for (Listener2 listener : this.listeners) {
            listener.onStateChanged(foreground);
        }
    }

    public interface Listener2 {
        void onStateChanged(boolean foreground);
    }
}
