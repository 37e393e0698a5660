/*
 * Listener for a highlight guide. When the item is selected it sets the shared flag to true,
 * dismisses the highlight if one is given, and then runs the supplied callback, in that order.
 */
package unnamed;

public final class GuideShownCallback extends AbstractItemListener {
   final BooleanHolder flag;
   final ResultSupplier<Sentinel> callback;

   GuideShownCallback(BooleanHolder flag, ResultSupplier<Sentinel> callback) {
      super(false);
      this.flag = flag;
      this.callback = callback;
   }

   @Override
   public void onItemSelected(HighlightBuilder hightLight) {
      super.onItemSelected(hightLight);
      this.flag.value = true;
      if (hightLight != null){
         hightLight.dismiss();
      }
      callback.invoke();
   }
}
