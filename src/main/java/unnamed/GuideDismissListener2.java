/*
 * A guide-finished listener that dismisses the builder if one is passed and then always runs the
 * action.
 */
package unnamed;

public final class GuideDismissListener2 extends GuideListener {

    private final ResultSupplier<Sentinel> action;

    GuideDismissListener2(ResultSupplier<Sentinel> action) {
        this.action = action;
    }

    @Override
    public void onDismiss(HighlightBuilder builder) {
        if (builder != null) {
            builder.dismiss();
        }
        action.invoke();
    }
}
