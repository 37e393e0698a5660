/*
 * Passed by RewardLoader as the dialog callback; invoke casts its argument to
 * WithdrawConfirmDialog and selects RewardTaskManager's stored payment info.
 */
package unnamed;

/**
 * Preselects the current payment method on the withdraw dialog.
 */
final class RewardCallback extends LambdaBase implements Transform {
    /**
     * Keeps no state, so one shared object serves every dialog launch.
     */
    public static final RewardCallback INSTANCE = new RewardCallback();

    RewardCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        onReward((WithdrawConfirmDialog) obj);
        return Sentinel.instance;
    }

    public final void onReward(WithdrawConfirmDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder2.decode("Ijg="));
        Tag paymentInfo = RewardTaskManager.INSTANCE.getPaymentInfo();
        dialog.selectItem(paymentInfo);
    }
}
