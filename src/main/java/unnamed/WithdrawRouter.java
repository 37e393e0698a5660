package unnamed;

/**
 * Withdraw of a serial rule (WithdrawConfirmDialog.WithdrawLauncher.performWithdraw): the balance is paid out through
 * RewardTaskManager.submitWithdraw to the chosen method and account; the rule's unit and kind take no further part.
 */
public final class WithdrawRouter {
    public static final WithdrawRouter INSTANCE = new WithdrawRouter();

    private WithdrawRouter() {
    }

    public final AppHolder withdrawByRate(int unitCode, int kind, String type, String account, String name, String note) {
        return RewardTaskManager.INSTANCE.submitWithdraw(type, name, account, note, 0.0, TimeKeeper.instance.getCurrentMillis()).getFirst();
    }
}
