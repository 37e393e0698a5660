/*
 * Stateless Function0 singleton whose invoke builds a new StateListener on every call. Caching the
 * result is up to the lazy holder that uses it.
 */
package unnamed;

// Lazy initializer of PaymentScheduler's StateListener.
final class PaymentScheduler$StateListenerProvider extends LambdaBase<StateListener> implements Function0<StateListener> {
    public static final PaymentScheduler$StateListenerProvider INSTANCE = new PaymentScheduler$StateListenerProvider();

    PaymentScheduler$StateListenerProvider() {
        super(0);
    }

    @Override
    public StateListener invoke() {
        return new StateListener();
    }
}
