/*
 * Turns a chosen duration into a withdraw launch. As a one-argument function, it unboxes the
 * number it receives and starts the withdraw flow with the price rule currently in the shared
 * holder.
 */
package unnamed;

final class DurationCallback extends LambdaBase implements Transform {
    final ValueHolder<PriceRule> roundInfo;
    final TagTipHandler tagTipHandler;

    DurationCallback(ValueHolder<PriceRule> currentTaskHolder, TagTipHandler tagTipHandler) {
        super(1);
        this.roundInfo = currentTaskHolder;
        this.tagTipHandler = tagTipHandler;
    }

    /**
     * Reads the holder when called, so it sees whatever rule the holder has at that moment. A null
     * rule fails the not-null check and throws before anything is launched.
     */
    public final void onDurationChosen(long duration) {
        WithdrawConfirmDialog.WithdrawLauncher withdrawLauncher = WithdrawConfirmDialog.launcher;
        PriceRule priceRule = this.roundInfo.value;
        Intrinsics.checkNotNull(priceRule);
        WithdrawConfirmDialog.WithdrawLauncher.performWithdrawDefaults(withdrawLauncher, priceRule, null, null, null, null, null, this.tagTipHandler.getActivity(), duration, 62, null);
    }

    @Override
    public Object invoke(Object o0) {
        // The argument must be a Number; any other type throws ClassCastException here.
        onDurationChosen(((Number) o0).longValue());
        return Unit.INSTANCE;
    }
}
