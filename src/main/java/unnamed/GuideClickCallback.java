/*
 * Item listener that, after the base handling, sets the shared BooleanHolder to true, dismisses
 * the HighlightBuilder when one is given, and then invokes the onShown callback.
 */
package unnamed;

public final class GuideClickCallback extends AbstractItemListener {
    final BooleanHolder holder;
    final ResultSupplier<Sentinel> onShown;

    GuideClickCallback(BooleanHolder holder, ResultSupplier<Sentinel> onShown) {
        super(false);
        this.holder = holder;
        this.onShown = onShown;
    }

    @Override
    public void onItemSelected(HighlightBuilder builder) {
        super.onItemSelected(builder);
        holder.value = true;
        if (builder != null) {
            builder.dismiss();
        }
        onShown.invoke();
    }
}
