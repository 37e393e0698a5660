package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A value that observers, each registered under a key, are told of when it is set with notify on.
 * An observer registered with sticky on is told the current value at once.
 */
public final class ObservableValue<T> {
    private volatile T value;
    private final Map<Integer, Transform<? super T, ?>> observers = new LinkedHashMap<>();

    public ObservableValue(T value) {
        this.value = value;
        WeakListenerRegistry.INSTANCE.register(this);
    }

    public final T getValue() {
        return value;
    }

    public final void setValue(T value, boolean notify) {
        this.value = value;
        if (!notify) {
            return;
        }
        Transform<? super T, ?>[] current;
        synchronized (observers) {
            current = observers.values().toArray(new Transform[0]);
        }
        for (Transform<? super T, ?> observer : current) {
            observer.invoke(value);
        }
    }

    public final void observe(int key, boolean sticky, Transform<? super T, ?> observer) {
        synchronized (observers) {
            observers.put(key, observer);
        }
        if (sticky) {
            observer.invoke(value);
        }
    }

    public final void removeObserver(int key) {
        synchronized (observers) {
            observers.remove(key);
        }
    }

    /** observe with the scope and owner of the caller (they take no part here); mask bit 2: no owner. */
    public static <T> void observe(ObservableValue<T> flow, Object scope, Object owner, int key, boolean sticky,
                                   Transform<? super T, ?> observer, int mask, Object marker) {
        flow.observe(key, sticky, observer);
    }
}
