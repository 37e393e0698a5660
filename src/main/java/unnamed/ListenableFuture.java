/*
 * A Future that also accepts listener Runnables paired with an Executor.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableFuture<T> extends Future<T> {
    void addListener(Runnable listener, Executor executor);
}
