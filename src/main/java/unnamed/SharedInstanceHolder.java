/*
 * Holds DefaultTaskScheduler.shared, read once when the class loads, and returns that same
 * TaskScheduler on every call.
 */
package unnamed;

public final class SharedInstanceHolder {
    private static final TaskScheduler instance;

    static {
        instance = DefaultTaskScheduler.shared;
    }

    public static final TaskScheduler getInstance() {
        return instance;
    }
}
