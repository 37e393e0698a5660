/*
 * Finish listener for a guide highlight that dismisses it and runs the completion callback at most
 * once, guarded by a flag shared with GuideDismissListener.
 */
package unnamed;

public final class GuideOnceListener extends GuideListener {

    final BooleanHolder flag;

    final ResultSupplier<Sentinel> callback;

    GuideOnceListener(BooleanHolder booleanHolder, ResultSupplier<Sentinel> resultSupplier) {
        this.flag = booleanHolder;
        this.callback = resultSupplier;
    }

    @Override
    public void onDismiss(HighlightBuilder highlightBuilder) {
        // Skips while a primary reward task exists or after either listener has already completed
        // the guide.
        if (RewardTaskManager.INSTANCE.hasPrimaryTask() || this.flag.value) {
            return;
        }
        this.flag.value = true;
        if (highlightBuilder != null) {
            highlightBuilder.dismiss();
        }
        this.callback.invoke();
    }
}
