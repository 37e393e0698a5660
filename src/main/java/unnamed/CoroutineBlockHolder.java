/*
 * Holds a two-argument callback that takes a SuspendTransform and a CoroutineContinuation, and
 * narrows its wildcard generic types with an unchecked cast in the constructor.
 */
package unnamed;

final class CoroutineBlockHolder<T> extends AbstractCallback<T> {
    private final Callback2<SuspendTransform<? super T>, CoroutineContinuation<? super Sentinel>, Object> block;

    public CoroutineBlockHolder(Callback2<? super SuspendTransform<? super T>, ? super CoroutineContinuation<? super Sentinel>, ? extends Object> block) {
        this.block = (Callback2<SuspendTransform<? super T>, CoroutineContinuation<? super Sentinel>, Object>) block;
    }
}
