/*
 * Fold step that keeps the first StateStore met in fold order; once one is found it is returned
 * unchanged, and with no store the result stays null.
 */
package unnamed;

final class ElementFinder extends LambdaBase<StateStore<?>> implements Callback2<StateStore<?>, CoroutineContext.Element2, StateStore<?>> {
    public static final ElementFinder INSTANCE = new ElementFinder();

    ElementFinder() {
        super(2);
    }

    @Override
    public final StateStore<?> invoke(StateStore<?> state, CoroutineContext.Element2 element) {
        if (state != null) {
            return state;
        }
        if (!(element instanceof StateStore)) {
            element = null;
        }
        return (StateStore) element;
    }
}
