/*
 * Declares one method mapping a non-null RectF to a float.
 */
package unnamed;

import android.graphics.RectF;

import androidx.annotation.NonNull;

public interface RectFunction {
  float measure(@NonNull RectF rect);
}
