/*
 * Activity base class that reports its display mode on every resume. hideSystemUi enters
 * fullscreen and installs a listener that reapplies fullscreen when the system UI visibility
 * changes. Subclasses change the reported mode by overriding getDisplayMode.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class ImmersiveActivity extends AppCompatActivity {
   /**
    * Passes true only when the visibility flags are all clear (0); any set flag passes false.
    */
   private static final void onUiVisibilityChanged(ImmersiveActivity activity, int visibility) {
      Intrinsics.checkNotNullParameter(activity, StringDecoder2.decode(""));
      FullscreenHelper.setFullscreen(activity, visibility == 0);
   }

   /**
    * The default mode is 2. onResume reports whatever an override returns.
    */
   public int getDisplayMode() {
      return 2;
   }

   @Override
   protected void onResume() {
      super.onResume();
      AnalyticsReporter.INSTANCE.report(this.getDisplayMode());
   }

   public final void hideSystemUi() {
      FullscreenHelper.setFullscreen(this, true);
      View decorView = this.getWindow().getDecorView();
      Intrinsics.checkNotNullExpressionValue(decorView, StringDecoder2.decode(""));
      ImmersiveActivity activity = this;
      // Re-enter fullscreen whenever the system bars come back.
      decorView.setOnSystemUiVisibilityChangeListener(visibility -> onUiVisibilityChanged(activity, visibility));
   }
}
