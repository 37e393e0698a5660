/*
 * Builds a PorterDuff color filter that tints a drawable with the color its tint list gives for
 * the drawable's current state.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class DrawableTintHelper {
    @Nullable
    public static PorterDuffColorFilter createTintFilter(@NonNull Drawable drawable, @Nullable ColorStateList tint, @Nullable PorterDuff.Mode mode) {
        // Returns null when either the tint or the mode is missing; the color falls back to 0
        // (transparent) when the list has no entry for the state.
        if (tint != null && mode != null) {
            int color = tint.getColorForState(drawable.getState(), 0);
            return new PorterDuffColorFilter(color, mode);
        } else {
            return null;
        }
    }
}
