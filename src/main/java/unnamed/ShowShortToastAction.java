package unnamed;

// Debug menu: reports a risk event of size 0.1 (AdFacade), like its half-second neighbour.
final class ShowShortToastAction extends LambdaBase implements ResultSupplier {
    public static final ShowShortToastAction INSTANCE = new ShowShortToastAction();

    ShowShortToastAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        this.execute();
        return Sentinel.instance;
    }

    public final void execute() {
        AdFacade.loadNativeAdDefault(AdFacade.INSTANCE, 0.1F, StringDecoder2.decode(""), null, 4, null);
    }
}
