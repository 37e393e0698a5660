package unnamed;

// Debug menu: toggles the install whitelist shown on its button.
final class SetFlagToggleAction extends LambdaBase implements ResultSupplier {
    public static final SetFlagToggleAction INSTANCE = new SetFlagToggleAction();

    SetFlagToggleAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        this.execute();
        return Sentinel.instance;
    }

    public final void execute() {
        FilterRules.setWhitelistEnabled(!FilterRules.isWhitelistEnabled());
    }
}
