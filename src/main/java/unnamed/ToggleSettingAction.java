/*
 * No-argument action that flips FilterRules' auto-install setting by writing back the opposite of
 * its current value.
 */
package unnamed;

final class ToggleSettingAction extends FunctionLambda implements ResultSupplier {

    public static final ToggleSettingAction INSTANCE = new ToggleSettingAction();

    ToggleSettingAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        execute();
        return UnitResult.instance;
    }

    public final void execute() {
        // Running it twice returns the setting to where it started.
        FilterRules.setAutoInstallEnabled(!FilterRules.isAutoInstallEnabled());
    }
}
