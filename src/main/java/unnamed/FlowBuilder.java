package unnamed;

final class FlowBuilder {
    public static final <T> TypedHolder<T> createFlow(J29i_2<? super SuspendTransform<? super T>, ? super M_v816<? super UnitObject>, ? extends Object> block) {
        return new CoroutineBlockHolder<>(block);
    }
}
