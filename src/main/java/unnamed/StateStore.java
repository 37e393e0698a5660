package unnamed;

/**
 * 提供类型安全的状态存取接口。
 */
public interface StateStore<S> extends CoroutineContext.Element {
    S select(CoroutineContext appLabel);

    void update(CoroutineContext appLabel, S label);

    final class DefaultImpls {
        public static <S> CoroutineContext plus(StateStore<S> store, CoroutineContext context) {
            return CoroutineContext.Element.DefaultImpls.plus(store, context);
        }

        public static <S, R> R fold(StateStore<S> store, R initial,
                Callback2<? super R, ? super CoroutineContext.Element2, ? extends R> operation) {
            return CoroutineContext.Element.DefaultImpls.fold(store, initial, operation);
        }
    }
}
