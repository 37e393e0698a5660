/*
 * A coroutine job that also yields a result of type T through await.
 */
package unnamed;

public interface Deferred<T> extends CoroutineJob {
    Object await(CoroutineContinuation<? super T> continuation);
}
