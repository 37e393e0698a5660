/*
 * Loads drawables, trying AppCompat's loader first and falling back to ResourcesCompat when
 * AppCompat classes are missing or the resource is not found. A missing AppCompat class clears a
 * shared volatile flag, so later calls skip AppCompat. getDrawable loads from the caller's own
 * context. getDrawableFrom loads from a second context, which lets it fall back to ContextCompat
 * when AppCompat rejects that context.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public final class DrawableLoader {

    /**
     * Starts true, is set false on the first NoClassDefFoundError and is never reset.
     */
    private static volatile boolean useAppCompat = true;

    private static Drawable loadFrameworkDrawable(Context context,
                                                  @DrawableRes int resId, @Nullable Resources.Theme theme) {
        return ResourcesCompat.getDrawable(context.getResources(), resId, theme);
    }

    private static Drawable loadAppCompatDrawable(Context context, @DrawableRes int resId,
                                                  @Nullable Resources.Theme theme) {
        if (theme != null) {
            // Wrapping applies the requested theme, because AppCompatResources.getDrawable takes
            // only a context.
            context = new ContextThemeWrapper(context, theme);
        }
        return AppCompatResources.getDrawable(context, resId);
    }

    /**
     * Loads through AppCompat while it is available and falls back to the framework loader.
     *
     * @param useContext the caller's context, compared by package with {@code context}
     * @param context the context the drawable is loaded from
     */
    private static Drawable loadDrawable(Context useContext, Context context,
                                         @DrawableRes int resId, @Nullable Resources.Theme theme) {
        try {
            if (useAppCompat) {
                return loadAppCompatDrawable(context, resId, theme);
            }
        } catch (NoClassDefFoundError e) {
            useAppCompat = false;
        } catch (IllegalStateException e) {
            // An IllegalStateException for the caller's own package is rethrown; for another
            // package's context, ContextCompat loads the drawable instead.
            if (useContext.getPackageName().equals(context.getPackageName())) {
                throw e;
            }
            return ContextCompat.getDrawable(context, resId);
        } catch (Resources.NotFoundException e) {
           
        }
        // Reached after a missing class, a not-found resource, or once AppCompat is off; without a
        // theme, the context's own theme is used.
        return loadFrameworkDrawable(context, resId, theme == null ? context.getTheme() : theme);
    }

    public static Drawable getDrawableFrom(
            Context context, Context self, @DrawableRes int resId) {
        return loadDrawable(context, self, resId, null);
    }

    public static Drawable getDrawable(
            Context context, @DrawableRes int resId, @Nullable Resources.Theme theme) {
        return loadDrawable(context, context, resId, theme);
    }
}
