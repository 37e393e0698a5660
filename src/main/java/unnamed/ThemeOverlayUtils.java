/*
 * Wraps a Context in a ContextThemeWrapper that applies a theme overlay resolved from the
 * themeOverlay attribute, via the attribute set, the default style attribute and the default
 * style. A theme id taken from the attribute set is then forced on top of the overlay. The
 * original context is returned when no overlay resolves or when it is already wrapped with the
 * same overlay, so wrappers do not stack.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.view.ContextThemeWrapper;

public class ThemeOverlayUtils {

    /**
     * Index order matters: resolveThemeId reads android:theme at 0 and the fallback attribute at
     * 1.
     */
    private static final int[] themeAttrs = new int[] {android.R.attr.theme, com.funny.play.cash.rewards.R.attr.theme};
    private static final int[] styleAttrs = new int[] {com.funny.play.cash.rewards.R.attr.themeOverlay};

    @NonNull
    public static Context wrap(@NonNull final Context context, @Nullable final AttributeSet attrs,
                               @AttrRes final int defStyleAttr, @StyleRes final int defStyleRes) {
        final int themeOverlayStyle = resolveOverlayStyle(context, attrs, defStyleAttr, defStyleRes);
        // Compares the overlay id only; a wrapper carrying a different overlay is wrapped again.
        final boolean alreadyWrapped = (context instanceof ContextThemeWrapper) && (((ContextThemeWrapper) context).getThemeResId() == themeOverlayStyle);
        // An overlay id of 0 means none was set, so the caller's context is reused unchanged.
        if (themeOverlayStyle == 0 || alreadyWrapped) {
            return context;
        } else {
            final Context contextThemeWrapper = new ContextThemeWrapper(context, themeOverlayStyle);
            int themeResourceId = resolveThemeId(context, attrs);
            if (themeResourceId != 0) {
                // force true lets the theme's values replace those already set by the overlay.
                contextThemeWrapper.getTheme().applyStyle(themeResourceId, true /* force */);
            }
            return contextThemeWrapper;
        }
    }

    @StyleRes
    private static int resolveOverlayStyle(@NonNull final Context context, @Nullable final AttributeSet attrs,
                                           @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {

        final TypedArray a = context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
        final int overlayId = a.getResourceId(0, 0);
        // The id is read before recycle because the TypedArray must not be used afterwards.
        a.recycle();
        return overlayId;
    }

    // Prefers android:theme and falls back to the second theme attribute.
    @StyleRes
    private static int resolveThemeId(@NonNull final Context context, AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs, themeAttrs);
        final int t = a.getResourceId(0, 0);
        final int fallback = a.getResourceId(1, 0);
        a.recycle();
        return (t == 0) ? fallback : t;
    }
}
