package unnamed;

/**
 * Listener that dismisses the highlight and invokes a callback when the item is selected.
 */
public final class HighlightDismissCallback extends AbstractItemListener {

    final ResultSupplier<Sentinel> callback;

    HighlightDismissCallback(ResultSupplier<Sentinel> callback) {
        super(false);
        this.callback = callback;
    }

    @Override
    public void onItemSelected(HighlightBuilder dialog) {
        super.onItemSelected(dialog);
        if (dialog != null) {
            dialog.dismiss();
        }
        this.callback.invoke();
    }
}
