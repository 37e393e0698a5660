/*
 * Lazily created singleton holding a set of StringPair entries, handed out only as a read-only
 * view.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ListenerRegistry2 {

    final private Set<StringPair> listeners = new HashSet<>();

    private static volatile ListenerRegistry2 instance;

    ListenerRegistry2() {
    }

    public static ListenerRegistry2 getInstance() {
        // Copying the volatile field to a local means the common path does a single volatile read.
        ListenerRegistry2 localInstance = instance;

        if (localInstance == null) {
            synchronized (ListenerRegistry2.class) {
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new ListenerRegistry2();
                }
            }
        }
        return localInstance;
    }

    Set<StringPair> getListeners() {
        synchronized (listeners) {
            // Returns a live view, not a copy; the lock covers only its creation, not later
            // iteration.
            return Collections.unmodifiableSet(listeners);
        }
    }
}
