/*
 * Reads a theme flag, a surface color, an overlay color and the display density once, at
 * construction. adjustColor tints a color only when the flag is set and the color's opaque form
 * equals the overlay color. blendColor mixes the opaque color with the surface color by an
 * elevation-derived amount, then restores the original alpha.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

public class ContrastColorAdjuster {
    private final int overlayColor;

    private final float density;

    private final int surfaceColor;

    private final boolean enabled;

    public ContrastColorAdjuster(@NonNull Context context) {
        enabled = ThemeAttributes.getBoolean(context, ResourceIds9.ID_ANIM_TARGET, false);
        surfaceColor = ThemeColors.resolveContextAttrColor(context, ResourceIds9.ID_BADGE_LABEL, 0);
        overlayColor = ThemeColors.resolveContextAttrColor(context, ResourceIds9.ID_SUBTITLE_VIEW, 0);
        density = context.getResources().getDisplayMetrics().density;
    }

    private boolean matchesOverlayColor(@ColorInt int color) {
        // Alpha is forced to 255, so translucent variants of the overlay color still match.
        return ColorUtils.setAlphaComponent(color, 255) == overlayColor;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @ColorInt
    public int adjustColor(@ColorInt int color, float elevation) {
        if (enabled && matchesOverlayColor(color)) {
            return blendColor(color, elevation);
        }
        return color;
    }

    @ColorInt
    public int blendColor(@ColorInt int color, float elevation) {
        float overlayAlpha = computeOverlayAlpha(elevation);
        int colorAlpha = Color.alpha(color);
        int opaqueColor = ColorUtils.setAlphaComponent(color, 255);
        int blended = ThemeColors.blendColors(opaqueColor, surfaceColor, overlayAlpha);
        return ColorUtils.setAlphaComponent(blended, colorAlpha);
    }

    public float computeOverlayAlpha(float elevation) {
        // Zero or negative density or elevation gives no overlay, which also avoids dividing by a
        // zero density.
        if (density <= 0.0f || elevation <= 0.0f) {
            return 0.0f;
        }
        float logValue = (float) Math.log1p(elevation / density);
        // For example, an elevation equal to the density gives ln 2 ≈ 0.693, so (0.693×4.5+2)/100
        // ≈ 0.051. Large elevations are capped at 1.
        return Math.min((logValue * 4.5f + 2.0f) / 100.0f, 1.0f);
    }
}
