package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Reads attributes of the current theme. */
public final class ThemeAttributes {
    private ThemeAttributes() {
    }

    /** The attribute's value in the context's theme, or null when the theme does not set it. */
    @Nullable
    public static TypedValue resolve(@NonNull Context context, @AttrRes int attributeResId) {
        TypedValue typedValue = new TypedValue();
        return context.getTheme().resolveAttribute(attributeResId, typedValue, true) ? typedValue : null;
    }

    public static boolean getBoolean(@NonNull Context context, @AttrRes int attributeResId, boolean defaultValue) {
        TypedValue typedValue = resolve(context, attributeResId);
        return typedValue != null && typedValue.type == TypedValue.TYPE_INT_BOOLEAN
                ? typedValue.data != 0
                : defaultValue;
    }

    @ColorInt
    public static int resolveViewColor(@NonNull View view, @AttrRes int colorAttributeResId) {
        return resolveNamedColor(view.getContext(), colorAttributeResId, view.getClass().getCanonicalName());
    }

    /** The colour attribute's value; a theme without it is an error that names {@code errorName}. */
    @ColorInt
    public static int resolveNamedColor(@NonNull Context context, @AttrRes int colorAttributeResId, String errorName) {
        TypedValue typedValue = resolve(context, colorAttributeResId);
        if (typedValue == null) {
            throw new IllegalArgumentException(errorName + " requires a value for the attribute "
                    + context.getResources().getResourceName(colorAttributeResId) + " in its theme");
        }
        return typedValue.resourceId != 0
                ? context.getResources().getColor(typedValue.resourceId, context.getTheme())
                : typedValue.data;
    }
}
