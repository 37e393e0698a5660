/*
 * Shared no-argument action whose invoke changes the AdFacade listener and returns
 * Sentinel.instance.
 */
package unnamed;

// Clears the listener.
final class ClearSessionAction extends LambdaBase implements ResultSupplier {
    public static final ClearSessionAction INSTANCE = new ClearSessionAction();
    ClearSessionAction() { super(0); }

    @Override
    public Object invoke() {
        this.clearSession();
        return Sentinel.instance;
    }

    public final void clearSession() {
        // Passes null here, where ApplyLastSettingAction passes a registry value.
        AdFacade.INSTANCE.setListener(null);
    }
}
