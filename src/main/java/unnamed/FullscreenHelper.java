/*
 * Puts an activity into sticky immersive mode and hides the navigation bar; passing false changes
 * nothing, so this never leaves fullscreen.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;

public class FullscreenHelper {

  @SuppressLint("ObsoleteSdkInt")
  public static void setFullscreen(
      final Activity activity, final boolean isFullscreen) {
    if (isFullscreen) {
      activity.getWindow().getDecorView().setSystemUiVisibility(
          View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
              | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
              | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
  }
}
