package unnamed;

final class FlowBuilder {
    public static final <T> TypedHolder<T> createFlow(J29i_2<? super SuspendTransform<? super T>, ? super M_v816<? super Ir7X9_X7>, ? extends Object> block) {
        return new CoroutineBlockHolder<>(block);
    }
}
