/*
 * A guide-finished listener that dismisses the highlight and runs onShown at most once per
 * BooleanHolder, because the holder is set before the work starts.
 */
package unnamed;

public final class GuideDismissCallback2 extends GuideListener {
    final BooleanHolder holder;
    final ResultSupplier<Sentinel> onShown;

    GuideDismissCallback2(BooleanHolder holder, ResultSupplier<Sentinel> onShown) {
        this.holder = holder;
        this.onShown = onShown;
    }

    @Override
    public void onDismiss(HighlightBuilder state) {
        // While RewardTaskManager reports a primary task, the finish is ignored entirely and the
        // holder stays false, so a later call can still run it.
        if (RewardTaskManager.INSTANCE.hasPrimaryTask()) {
            return;
        }
        if (!holder.value) {
            holder.value = true;
            if (state != null) {
                state.dismiss();
            }
            onShown.invoke();
        }
    }
}
