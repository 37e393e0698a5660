package unnamed;

final class StoreFactory extends G_VsC6<ChangeNotifier> implements Bsq57_19<ChangeNotifier> {

    public final static StoreFactory instance = new StoreFactory();

    StoreFactory() {
        super(0);
    }

    @Override
    public final ChangeNotifier invoke() {
        return new ChangeNotifier();
    }
}
