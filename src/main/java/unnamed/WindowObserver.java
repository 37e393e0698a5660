/*
 * Ticks once a second on the main thread, sending local wall-clock millis, TimeKeeper's current
 * millis and network connectivity through the registry to listeners added with attach. The weakly
 * keyed attached set decides whether the loop runs: attach posts the first tick when the set goes
 * from empty to non-empty, each tick reposts itself only while the set is non-empty, and detach
 * cancels the pending tick once the set empties.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.callevex.resea.MainApp;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Ticks the views that show a running time (CountDownTextView) once a second while any is
 * attached to a window: local time, server time (TimeKeeper) and whether the network is up.
 */
public final class WindowObserver {
    public static final WindowObserver INSTANCE = new WindowObserver();

    private static final long TICK_MILLIS = 1000L;

    private final ProgressListenerRegistry registry = new ProgressListenerRegistry();
    /**
     * Weak keys let a listener that is garbage-collected without detach leave this set, so it no
     * longer keeps the tick running.
     */
    private final Set<ProgressListenerRegistry.ProgressListener> attached =
            Collections.newSetFromMap(new WeakHashMap<>());
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            registry.notifyProgress(System.currentTimeMillis(), TimeKeeper.instance.getCurrentMillis(), isNetworkUp());
            if (!attached.isEmpty()) {
                handler.postDelayed(this, TICK_MILLIS);
            }
        }
    };

    private WindowObserver() {
    }

    public final void attach(ProgressListenerRegistry.ProgressListener listener, boolean notifyNow) {
        registry.addListener(listener);
        // Tested before the add so that only the first listener posts the tick; otherwise each
        // attach would start another loop.
        if (attached.isEmpty()) {
            handler.postDelayed(tick, TICK_MILLIS);
        }
        attached.add(listener);
        if (notifyNow) {
            listener.onProgress(System.currentTimeMillis(), TimeKeeper.instance.getCurrentMillis(), isNetworkUp());
        }
    }

    public final void detach(ProgressListenerRegistry.ProgressListener listener) {
        registry.removeListener(listener);
        attached.remove(listener);
        if (attached.isEmpty()) {
            handler.removeCallbacks(tick);
        }
    }

    private static boolean isNetworkUp() {
        return NetworkChecker.isConnected(MainApp.getInstance());
    }
}
