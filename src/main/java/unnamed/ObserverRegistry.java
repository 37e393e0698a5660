/*
 * Keeps observers through weak references in a CopyOnWriteArrayList, so registering an observer
 * does not keep it alive. Notification iterates a snapshot, so add and remove calls made meanwhile
 * do not disturb it. dispatchUpdate posts notifyObservers through ThreadDispatcher.postToMain,
 * which calls onUpdate on each observer that is still reachable.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ObserverRegistry {
    private final List<WeakReference<Observer2>> observers = new CopyOnWriteArrayList();

    /**
     * Adds the observer only when no live reference points to an equal one, so repeated calls
     * register it once.
     */
    public final void addObserver(Observer2 observer) {
        Preconditions2.checkNotNullParameter(observer, StringDecoder2.decode(""));
        Iterator<WeakReference<Observer2>> it2 = observers.iterator();
        Object obj = null;
        while (true) {
            if (!it2.hasNext()) {
                break;
            }
            Object next = it2.next();
            if (Preconditions2.areEqual(((WeakReference) next).get(), observer)) {
                obj = next;
                break;
            }
        }
        if (((WeakReference) obj) == null) {
            observers.add(new WeakReference(observer));
        }
    }

    public final void dispatchUpdate() {
        ThreadDispatcher.postToMain(() -> notifyObservers(ObserverRegistry.this));
    }

    /**
     * Removes the first reference whose target equals the observer. References whose target has
     * been collected never match and stay in the list.
     */
    public final void removeObserver(Observer2 observer) {
        Preconditions2.checkNotNullParameter(observer, StringDecoder2.decode(""));
        Iterator<WeakReference<Observer2>> it2 = observers.iterator();
        Object obj = null;
        while (true) {
            if (!it2.hasNext()) {
                break;
            }
            Object next = it2.next();
            if (Preconditions2.areEqual(((WeakReference) next).get(), observer)) {
                obj = next;
                break;
            }
        }
        WeakReference weakReference = (WeakReference) obj;
        if (weakReference != null) {
            observers.remove(weakReference);
        }
    }

    private static final void notifyObservers(ObserverRegistry observerRegistry) {
        Preconditions2.checkNotNullParameter(observerRegistry, StringDecoder2.decode(""));
        Iterator<WeakReference<Observer2>> it2 = observerRegistry.observers.iterator();
        while (it2.hasNext()) {
            // Collected references yield null and are skipped.
            Observer2 observer = (Observer2) it2.next().get();
            if (observer != null) {
                observer.onUpdate();
            }
        }
    }

    public interface Observer2 {
        void onUpdate();

        final class Defaults {
            public static void apply(Observer2 observer) {
            }
        }
    }
}
