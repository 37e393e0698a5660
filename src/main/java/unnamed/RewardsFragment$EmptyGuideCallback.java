package unnamed;

/** Callback passed to the progress card guide; does nothing. */
final class RewardsFragment$EmptyGuideCallback extends KLambda implements Func0<Unit> {
    public static final RewardsFragment$EmptyGuideCallback INSTANCE = new RewardsFragment$EmptyGuideCallback();

    RewardsFragment$EmptyGuideCallback() {
        super(0);
    }

    @Override
    public Unit invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {}
}
