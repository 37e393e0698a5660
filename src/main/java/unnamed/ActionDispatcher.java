/*
 * Forwards a fixed set of commands to an animation view. Each on* method runs Checks2.checkState
 * on the held view first and then calls callJs on the view's bridge with a decoded name and a null
 * argument. requireUnitRange is a separate static guard for fractions.
 */
package unnamed;

public final class ActionDispatcher {
   /**
    * The view whose bridge every on* method calls. It is set once in the constructor.
    */
   public final ActiveAnimation view;

   public ActionDispatcher(ActiveAnimation view) {
      this.view = view;
   }

   /**
    * Bounds are inclusive, so 0.0 and 1.0 pass, while -0.1 or 1.01 throws
    * IllegalArgumentException.
    */
   public static void requireUnitRange(float value) {
      if (value < 0.0F || value > 1.0F) {
         throw new IllegalArgumentException(StringDecoder2.decode(""));
      }
   }

   public final void onStart() {
      // The state check comes before the bridge call in every on* method, so the call is only
      // reached after the check returns.
      Checks2.checkState(this.view);
      this.view.bridge.callJs(StringDecoder2.decode(""), null);
   }

   public final void onStop() {
      Checks2.checkState(this.view);
      this.view.bridge.callJs(StringDecoder2.decode(""), null);
   }

   public final void onPause() {
      Checks2.checkState(this.view);
      this.view.bridge.callJs(StringDecoder2.decode(""), null);
   }

   public final void onResume() {
      Checks2.checkState(this.view);
      this.view.bridge.callJs(StringDecoder2.decode(""), null);
   }

   public final void onReset() {
      Checks2.checkState(this.view);
      this.view.bridge.callJs(StringDecoder2.decode(""), null);
   }

   public final void onClear() {
      Checks2.checkState(this.view);
      this.view.bridge.callJs(StringDecoder2.decode(""), null);
   }

   public final void onUpdate() {
      Checks2.checkState(this.view);
      this.view.bridge.callJs(StringDecoder2.decode(""), null);
   }

   public final void onInit() {
      Checks2.checkState(this.view);
      this.view.bridge.callJs(StringDecoder2.decode(""), null);
   }

   public final void onRefresh() {
      Checks2.checkState(this.view);
      this.view.bridge.callJs(StringDecoder2.decode(""), null);
   }
}
