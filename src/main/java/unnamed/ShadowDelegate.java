/*
 * Lets callers check whether a shadow is on, set a nullable background drawable, and set shadow
 * padding.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

public interface ShadowDelegate {
    boolean isShadowEnabled();

    void setBackgroundDrawable(@Nullable Drawable drawable);

    void setShadowPadding(int i, int i2, int i3, int i4);
}
