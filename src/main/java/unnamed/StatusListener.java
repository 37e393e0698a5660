/*
 * Callback for a QueuedTask, told when it loads or fails.
 */
package unnamed;

public interface StatusListener {
    void onLoaded(QueuedTask task);
    void onError(QueuedTask task);
}
