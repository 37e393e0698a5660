/*
 * Runs a one-shot coroutine body that shows a payment dialog for a single PayItem and records the
 * item's id in PlaybackPrefs once the dialog is shown. Items whose key equals the default Tag's
 * name go to CopyCodeDialog and are recorded as clicked. All other items go to InterstitialDialog
 * and are recorded as visited. Both paths display amount plus fee, formatted in the item's
 * currency by PaymentScheduler.
 */
package unnamed;

@CoroutineDebugInfo(
        c = "com.callevex.resea.core.auto_pay.DelayToPayManager$checkShowDialog$1",
        f = "DelayToPayManager.kt",
        l = {},
        m = "invokeSuspend"
)
final class CheckDialogCoroutine extends ArityLambda implements Callback2<ContextProvider, CoroutineContinuation<? super Sentinel>, Object> {
    int label;
    final PayItem $item;

    CheckDialogCoroutine(PayItem $item, CoroutineContinuation<? super CheckDialogCoroutine> $completion) {
        super(2, (CoroutineContinuation) $completion);
        this.$item = $item;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineHelpersKt.getSentinel();
        // The body has no suspension point, so label 0 is the only state it runs from and any
        // other label throws.
        switch (this.label) {
            case 0:
                ResultKt2.throwOnFailure($result);
                if (IntrinsicChecks.areEqual(this.$item.getKey(), Tag.Companion.getDefault().getName())) {
                    // The amount and fee are summed before formatting, so an amount of 100 with a
                    // fee of 5 is shown as 105 in the item's currency.
                    boolean shown = CopyCodeDialog.COMPANION.tryShow(this.$item.getId(), this.$item.getTitle(), PaymentScheduler.INSTANCE.formatAmount(this.$item.getAmount() + this.$item.getFee(), this.$item.getCurrency()));
                    if (shown) {
                        // PlaybackPrefs keeps int ids, so the long id is cast down here;
                        // FindToCheckCoroutine tests membership with the same cast, so a shown
                        // item is not offered again.
                        PlaybackPrefs.instance.addClickedId((int) this.$item.getId());
                    } else {
                        AppLog2.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                } else {
                    boolean shown = InterstitialDialog.Companion.tryShow(this.$item.getId(), this.$item.getKey(), PaymentScheduler.INSTANCE.formatAmount(this.$item.getAmount() + this.$item.getFee(), this.$item.getCurrency()));
                    if (shown) {
                        PlaybackPrefs.instance.addVisitedId((int) this.$item.getId());
                    } else {
                        AppLog2.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                }

                return Sentinel.instance;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    @Override
    public final CoroutineContinuation<Sentinel> create(Object value, CoroutineContinuation<?> $completion) {
        // Each create builds a fresh instance that carries the same item and starts at label 0.
        return (CoroutineContinuation<Sentinel>) (CoroutineContinuation) new CheckDialogCoroutine(this.$item, (CoroutineContinuation) $completion);
    }

    @Override
    public final Object invoke(ContextProvider scope, CoroutineContinuation<? super Sentinel> $completion) {
        return ((CheckDialogCoroutine) (Object) this.create(scope, $completion)).invokeSuspend(Sentinel.instance);
    }
}
