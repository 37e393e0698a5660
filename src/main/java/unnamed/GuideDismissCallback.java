package unnamed;

public final class GuideDismissCallback extends AbstractItemListener {
    final BooleanHolder $dismissed;
    final ResultSupplier<Sentinel> $onShow;

    GuideDismissCallback(BooleanHolder $dismissed, ResultSupplier<Sentinel> $onShow) {
        this.$dismissed = $dismissed;
        this.$onShow = $onShow;
        super(false);
    }

    @Override
    public void onItemSelected(HighlightBuilder highlightBuilder) {
        if (highlightBuilder != null) {
            highlightBuilder.dismiss();
        }
        this.$dismissed.element = true;
        this.$onShow.invoke();
    }
}
