/*
 * Wraps a coroutine block in a CoroutineBlockHolder and returns it as a TypedHolder.
 */
package unnamed;

final class FlowBuilder {
    public static final <T> TypedHolder<T> createFlow(CoroutineBlock<? super SuspendTransform<? super T>, ? super CoroutineContinuation<? super UnitObject>, ? extends Object> block) {
        return new CoroutineBlockHolder<>(block);
    }
}
