/*
 * Wraps Canvas.saveLayerAlpha so callers make one call on every API level.
 */
package unnamed;

import android.graphics.Canvas;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class CanvasCompat {

  /**
   * Canvas.saveLayerAlpha that passes all save flags explicitly on API 21 and below.
   */
  public static int saveLayerAlphaCompat(@NonNull Canvas canvas, float left, float top, float right,
      float bottom, int alpha) {
    // Above API 21 the overload without flags is used. On API 21 and below, ALL_SAVE_FLAG is
    // passed explicitly.
    if (Build.VERSION.SDK_INT > 21) {
      return canvas.saveLayerAlpha(left, top, right, bottom, alpha);
    } else {
      return canvas
          .saveLayerAlpha(left, top, right, bottom, alpha, Canvas.ALL_SAVE_FLAG);
    }
  }
}
