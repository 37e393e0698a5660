/*
 * Declares a value conversion, both blocking and through a suspending continuation.
 */
package unnamed;

public interface Converter<E> {
    Object convert(E value);

    Object convertSuspend(E value, Continuation<? super Sentinel> continuation);
}
