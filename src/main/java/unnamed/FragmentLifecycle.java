/*
 * Fans a fragment's start, stop and destroy calls out to the registered listeners and remembers
 * the latest state, so onAttached can bring a late listener up to date at once.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** The lifecycle of a request-manager fragment: tells its listeners when the fragment starts, stops and is destroyed. */
class FragmentLifecycle implements GuideAttachListener {
    /**
     * Backed by a WeakHashMap, so listeners are held only weakly; one no longer referenced
     * elsewhere drops out without onDetached.
     */
    private final Set<LifecycleListener> lifecycleListeners =
            Collections.newSetFromMap(new WeakHashMap<LifecycleListener, Boolean>());
    private boolean isStarted;
    private boolean isDestroyed;

    @Override
    public void onAttached(@NonNull LifecycleListener listener) {
        lifecycleListeners.add(listener);
        // Destroyed wins over started; a listener added before any start is told onStop.
        if (isDestroyed) {
            listener.onDestroy();
        } else if (isStarted) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    @Override
    public void onDetached(@NonNull LifecycleListener listener) {
        lifecycleListeners.remove(listener);
    }

    void onStart() {
        isStarted = true;
        // Iterating over a copy lets a listener attach or detach during its callback without
        // breaking the loop.
        for (LifecycleListener listener : new ArrayList<>(lifecycleListeners)) {
            listener.onStart();
        }
    }

    void onStop() {
        isStarted = false;
        for (LifecycleListener listener : new ArrayList<>(lifecycleListeners)) {
            listener.onStop();
        }
    }

    void onDestroy() {
        isDestroyed = true;
        for (LifecycleListener listener : new ArrayList<>(lifecycleListeners)) {
            listener.onDestroy();
        }
    }
}
