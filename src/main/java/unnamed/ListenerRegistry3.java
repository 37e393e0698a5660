/*
 * Keeps lifecycle listeners through weak references and notifies them on request. addListener and
 * removeListener match entries by the object each reference points to. dispatchStart and
 * dispatchStop each post a task through ThreadDispatcher.postToMain, and that task walks the list
 * and calls one callback on each live listener. Holding only weak references means the registry
 * itself does not keep a listener reachable.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry3 {
    /**
     * The copy-on-write list lets the notify loops iterate a snapshot while listeners are added or
     * removed by other calls. Cleared references stay in the list and are skipped.
     */
    private final List<WeakReference<LifecycleCallbacks>> listeners = new CopyOnWriteArrayList<>();

    private static final void notifyStart(ListenerRegistry3 registry) {
        IntrinsicChecks.checkNotNullParameter(registry, Strings2.decode(""));
        for (WeakReference<LifecycleCallbacks> ref : registry.listeners) {
            LifecycleCallbacks listener = ref.get();
            // A listener that has been garbage collected reads back as null and is skipped.
            if (listener != null) {
                listener.onTasksChanged();
            }
        }
    }

    private static final void notifyStop(ListenerRegistry3 registry) {
        IntrinsicChecks.checkNotNullParameter(registry, Strings2.decode(""));
        for (WeakReference<LifecycleCallbacks> ref : registry.listeners) {
            LifecycleCallbacks listener = ref.get();
            if (listener != null) {
                listener.onAccountChanged();
            }
        }
    }

    public final void addListener(LifecycleCallbacks listener) {
        WeakReference<LifecycleCallbacks> found;
        IntrinsicChecks.checkNotNullParameter(listener, Strings2.decode(""));
        Iterator<WeakReference<LifecycleCallbacks>> iterator = this.listeners.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            WeakReference<LifecycleCallbacks> element = iterator.next();
            if (IntrinsicChecks.areEqual(element.get(), listener)) {
                found = element;
                break;
            }
        }
        // A listener that is already registered is not added a second time.
        if (found == null) {
            this.listeners.add(new WeakReference<>(listener));
        }
    }

    public final void removeListener(LifecycleCallbacks listener) {
        WeakReference<LifecycleCallbacks> found;
        IntrinsicChecks.checkNotNullParameter(listener, Strings2.decode(""));
        Iterator<WeakReference<LifecycleCallbacks>> iterator = this.listeners.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            WeakReference<LifecycleCallbacks> element = iterator.next();
            if (IntrinsicChecks.areEqual(element.get(), listener)) {
                found = element;
                break;
            }
        }
        WeakReference<LifecycleCallbacks> ref = found;
        if (ref != null) {
            this.listeners.remove(ref);
        }
    }

    public final void dispatchStart() {
        final ListenerRegistry3 listenerRegistry = this;
        // dispatchStart leads to onTasksChanged on each live listener, and dispatchStop below
        // leads to onAccountChanged.
        ThreadDispatcher.postToMain(() -> notifyStart(listenerRegistry));
    }

    public final void dispatchStop() {
        final ListenerRegistry3 listenerRegistry = this;
        ThreadDispatcher.postToMain(() -> notifyStop(listenerRegistry));
    }
}
