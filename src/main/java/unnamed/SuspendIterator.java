/*
 * An iterator whose hasNext takes a continuation, so the check can suspend.
 */
package unnamed;

public interface SuspendIterator<E> {
    E next();

    Object hasNext(Continuation<? super Boolean> continuation);
}
