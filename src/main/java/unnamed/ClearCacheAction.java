package unnamed;

// Debug menu: toggles the AppConfig value shown on its button and saves it.
final class ClearCacheAction extends LambdaBase implements ResultSupplier {
    public static final ClearCacheAction INSTANCE = new ClearCacheAction();

    ClearCacheAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        this.execute();
        return Sentinel.instance;
    }

    public final void execute() {
        AppConfig.INSTANCE.setValue(!AppConfig.INSTANCE.getValue());
        AppConfig.INSTANCE.save();
    }
}
