/*
 * Item listener for a guide highlight: selecting an item closes the highlight, if there is one,
 * and then runs the given action.
 */
package unnamed;

public final class GuideBackCallback extends AbstractItemListener {
    private final ResultSupplier<Sentinel> action;

    GuideBackCallback(ResultSupplier<Sentinel> action) {
        super(false);
        this.action = action;
    }

    @Override
    public void onItemSelected(HighlightBuilder builder) {
        super.onItemSelected(builder);
        if (builder != null) {
            builder.dismiss();
        }
        // The action still runs when builder is null.
        action.invoke();
    }
}
