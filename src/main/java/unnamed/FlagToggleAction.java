/*
 * A zero-argument action: each invoke flips GlobalFlag between enabled and disabled and returns
 * Sentinel.instance as its unit result.
 */
package unnamed;

// Debug menu: toggles GlobalFlag.
final class FlagToggleAction extends LambdaBase implements ResultSupplier {
    public static final FlagToggleAction INSTANCE = new FlagToggleAction();

    FlagToggleAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        this.execute();
        return Sentinel.instance;
    }

    public final void execute() {
        GlobalFlag.setEnabled(!GlobalFlag.isEnabled());
    }
}
