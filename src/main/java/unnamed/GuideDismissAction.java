package unnamed;

public final class GuideDismissAction extends AbstractItemListener {
    final Bsq57_19<UnitObject> action;

    GuideDismissAction(Bsq57_19<UnitObject> action) {
        super(false);
        this.action = action;
    }

    @Override // unnamed.AbstractItemListener
    public void onItemSelected(HighlightBuilder highlightBuilder) {
        super.onItemSelected(highlightBuilder);
        if (highlightBuilder != null) {
            highlightBuilder.dismiss();
        }
        this.action.invoke();
    }
}
