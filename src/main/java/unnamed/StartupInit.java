/*
 * Supplies the value behind DelayToPayManager's startup flag: invoking it starts the
 * pending-payment loop and returns true.
 */
package unnamed;

final class StartupInit extends LambdaBase<Boolean> implements ResultSupplier<Boolean> {
    public static final StartupInit INSTANCE = new StartupInit();

    StartupInit() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        DelayToPayManager.startLoopOf(DelayToPayManager.INSTANCE);
        return Boolean.TRUE;
    }
}
