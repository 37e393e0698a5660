/*
 * Keeps one shared registry of ActiveAnimation entries. Adding the first entry to observers starts
 * the shared FrameTicker, and hasListeners reports whether observers holds anything.
 */
package unnamed;

import java.util.ArrayList;

public final class CallbackRegistry {
    private static CallbackRegistry INSTANCE = new CallbackRegistry();
    public final ArrayList<ActiveAnimation> listeners;
    public final ArrayList<ActiveAnimation> observers;

    private CallbackRegistry() {
        this.observers = new ArrayList<>();
        this.listeners = new ArrayList<>();
    }

    public static CallbackRegistry getInstance() {
        return INSTANCE;
    }

    public final boolean hasListeners() {
        return this.observers.size() > 0;
    }

    public final void addListener(ActiveAnimation animation) {
        // This is read before the add, so the ticker starts only when the list goes from empty to
        // non-empty; on two adds, only the first one starts it.
        boolean wasEmpty = !hasListeners();
        this.observers.add(animation);
        if (wasEmpty) {
            FrameTicker.getInstance().start();
        }
    }
}
