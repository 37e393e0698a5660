package unnamed;

// Sets the listener to the one held by the registry.
final class ApplyLastSettingAction extends LambdaBase implements ResultSupplier {
    public static final ApplyLastSettingAction INSTANCE = new ApplyLastSettingAction();
    ApplyLastSettingAction() { super(0); }

    @Override
    public Object invoke() {
        this.applyLastSetting();
        return Sentinel.instance;
    }

    public final void applyLastSetting() {
        AdFacade.INSTANCE.setListener(RiskLevel.COMPANION.getRegistry());
    }
}
