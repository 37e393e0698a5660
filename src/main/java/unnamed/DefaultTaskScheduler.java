package unnamed;

/** The one shared TaskScheduler (SharedInstanceHolder hands it out). */
public final class DefaultTaskScheduler {
    public static final TaskScheduler shared = new TaskScheduler();

    private DefaultTaskScheduler() {
    }
}
