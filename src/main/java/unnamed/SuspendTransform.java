/*
 * A single-method hook that applies a suspend-style transform to a value, given a continuation to
 * resume.
 */
package unnamed;

public interface SuspendTransform<T> {
    Object applySuspend(T t, Continuation<? super Sentinel> continuation);
}
