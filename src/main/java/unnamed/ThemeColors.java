/*
 * Resolves theme color attributes and blends colors. blendAttrColors resolves two attributes on a
 * view, scales the overlay's alpha by fraction and composites the result over the background. The
 * other methods expose those steps one at a time or wrap ThemeAttributes lookups, and
 * resolveContextAttrColor adds a caller-given fallback.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

public class ThemeColors {

    @ColorInt
    public static int blendAttrColors(@NonNull View view,
                                      @AttrRes int backgroundAttr,
                                      @AttrRes int overlayAttr,
                                      @FloatRange(from = 0.0, to = 1.0) float fraction) {
        int backgroundColor = getViewAttrColor(view, backgroundAttr);
        int overlayColor = getViewAttrColor(view, overlayAttr);
        return blendColors(backgroundColor, overlayColor, fraction);
    }

    @ColorInt
    public static int resolveViewAttrColor(@NonNull View view, @AttrRes int colorAttr, @ColorInt int defaultColor) {
        // Resolves against the view's context, falling back to defaultColor.
        return resolveContextAttrColor(view.getContext(), colorAttr, defaultColor);
    }

    @ColorInt
    public static int blendColors(@ColorInt int backgroundColor,
                                  @ColorInt int overlayColor,
                                  @FloatRange(from = 0.0, to = 1.0) float fraction) {
        // Scales the overlay's own alpha: alpha 200 at fraction 0.5 rounds to 100, and fraction 0
        // leaves only the background.
        int overlayAlpha = Color.alpha(overlayColor);
        int alphaA = Math.round(overlayAlpha * fraction);
        int overlayWithAlpha
                = ColorUtils.setAlphaComponent(overlayColor, alphaA);
        return compositeColors(backgroundColor, overlayWithAlpha);
    }

    @ColorInt
    public static int compositeColors(@ColorInt int background, @ColorInt int foreground) {
        // ColorUtils takes the foreground first, so the arguments are swapped to keep this
        // method's background-first order.
        return ColorUtils.compositeColors(foreground, background);
    }

    @ColorInt
    public static int getViewAttrColor(@NonNull View view, @AttrRes int colorAttr) {
        return ThemeAttributes.resolveViewColor(view, colorAttr);
    }

    @ColorInt
    public static int getNamedAttrColor(Context context, @AttrRes int colorAttr, String aName) {
        return ThemeAttributes.resolveNamedColor(context, colorAttr, aName);
    }

    @ColorInt
    public static int resolveContextAttrColor(@NonNull Context context, @AttrRes int colorAttr, @ColorInt int defaultValue) {
        // When ThemeAttributes.resolve returns null, defaultValue is used; otherwise
        // typedValue.data is returned as is, without checking its type.
        TypedValue typedValue = ThemeAttributes.resolve(context, colorAttr);
        return typedValue != null ? typedValue.data : defaultValue;
    }
}
