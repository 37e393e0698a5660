/*
 * Highlight listener that dismisses the highlight when one is passed, then always runs the stored
 * callback, even when the builder is null.
 */
package unnamed;

public final class DismissCallback extends AbstractItemListener {
  final Function0<Unit> callback;

  DismissCallback(Function0<Unit> callback) {
    super(false);
    this.callback = callback;
  }

  @Override
  public void onItemSelected(HighlightBuilder builder) {
    super.onItemSelected(builder);
    if (builder != null) {
      builder.dismiss();
    }

    this.callback.invoke();
  }
}
