/*
 * Handles a click on the guide overlay: dismisses the overlay when one is given, then sets the
 * shared flag and invokes onShow, so a later unbindView in GuideBindListener will not invoke it
 * again.
 */
package unnamed;

public final class GuideDismissCallback extends AbstractItemListener {
    final BooleanHolder $dismissed;
    final ResultSupplier<Sentinel> $onShow;

    GuideDismissCallback(BooleanHolder $dismissed, ResultSupplier<Sentinel> $onShow) {
        super(false);
        this.$dismissed = $dismissed;
        this.$onShow = $onShow;
    }

    @Override
    public void onItemSelected(HighlightBuilder highlightBuilder) {
        if (highlightBuilder != null) {
            highlightBuilder.dismiss();
        }
        this.$dismissed.value = true;
        this.$onShow.invoke();
    }
}
