package sg.bigo.ads.api.core;

import android.app.Activity;

import java.util.concurrent.CopyOnWriteArrayList;

import sg.bigo.ads.common.lifecycle.ActivityTracker;

/** Tells whether the app is in front: its listeners hear it come back (resume) and go away (stop). */
public final class AdCore implements ActivityTracker.ActivityListener {
    private static final AdCore INSTANCE = new AdCore();

    /** Hears the app come to the front and leave it. */
    public interface AppStateListener {
        void onResume();

        void onStop();
    }

    private final CopyOnWriteArrayList<AppStateListener> listeners = new CopyOnWriteArrayList<>();
    private boolean foreground;

    private AdCore() {
    }

    public static AdCore getInstance() {
        return INSTANCE;
    }

    public void addListener(AppStateListener listener) {
        if (listeners.addIfAbsent(listener) && listeners.size() == 1) {
            foreground = ActivityTracker.isForeground();
            ActivityTracker.addListener(this);
        }
    }

    public void removeListener(AppStateListener listener) {
        listeners.remove(listener);
    }

    /** Each activity event tells whether the app went to the front or left it. */
    @Override
    public void onActivityEvent(Activity activity) {
        boolean now = ActivityTracker.isForeground();
        if (now == foreground) {
            return;
        }
        foreground = now;
        for (AppStateListener listener : listeners) {
            if (now) {
                listener.onResume();
            } else {
                listener.onStop();
            }
        }
    }
}
