/*
 * Declares a way to register a typed event listener that runs on a given executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface CallbackRegistry2 {
    <T> void registerListener(Class<T> eventType, Executor executor, EventHandler<? super T> listener);
}
