package unnamed;

/** Callback passed to the progress card guide; does nothing. */
final class RewardsFragment$EmptyGuideCallback extends KLambda implements Func0<Sentinel0> {
    public static final RewardsFragment$EmptyGuideCallback INSTANCE = new RewardsFragment$EmptyGuideCallback();

    RewardsFragment$EmptyGuideCallback() {
        super(0);
    }

    @Override
    public Sentinel0 invoke() {
        run();
        return Sentinel0.INSTANCE;
    }

    public final void run() {}
}
