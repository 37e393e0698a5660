/*
 * Extends CoroutineContinuation with access to its context and a resume callback that takes an
 * untyped result.
 */
package unnamed;

public interface Continuation<T> extends CoroutineContinuation<T> {
    CoroutineContext getContext();

    void resumeWith(Object o);
}
