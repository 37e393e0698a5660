/*
 * On item selection, dismisses the HighlightBuilder (when one is passed) and then runs the action.
 * The action runs even when the builder is null.
 */
package unnamed;

public final class GuideDismissAction extends AbstractItemListener {
    final ZeroArgFunction<UnitObject> action;

    GuideDismissAction(ZeroArgFunction<UnitObject> action) {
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
