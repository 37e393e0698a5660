/*
 * Item-selection listener for a guide highlight that sets the shared flag, dismisses the highlight
 * and runs the completion callback.
 */
package unnamed;

public final class GuideDismissListener extends AbstractItemListener {

    final BooleanHolder flag;

    final ResultSupplier<Sentinel> callback;

    GuideDismissListener(BooleanHolder booleanHolder, ResultSupplier<Sentinel> resultSupplier) {
        super(false);
        this.flag = booleanHolder;
        this.callback = resultSupplier;
    }

    @Override
    public void onItemSelected(HighlightBuilder highlightBuilder) {
        super.onItemSelected(highlightBuilder);
        // The flag is shared with GuideOnceListener, so once it is set, a later finish event does
        // not run the callback again.
        this.flag.value = true;
        if (highlightBuilder != null) {
            highlightBuilder.dismiss();
        }
        this.callback.invoke();
    }
}
