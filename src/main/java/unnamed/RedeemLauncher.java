package unnamed;

/** Redeems the progress card's task (RewardsFragment) and tells the user why it could not. */
public final class RedeemLauncher {
    public static final RedeemLauncher INSTANCE = new RedeemLauncher();

    private RedeemLauncher() {
    }

    public final void start(RedeemState state) {
        TipToaster.INSTANCE.showTip(RewardTaskManager.INSTANCE.redeemLinkedTask());
    }
}
