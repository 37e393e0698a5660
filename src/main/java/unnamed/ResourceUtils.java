/*
 * Static helpers that read values from a TypedArray or TintTypedArray and from the context's theme
 * and configuration. The drawable and color-state-list getters share one pattern: a nonzero
 * resource id is loaded through AppCompatResources, and otherwise the array's own getter is used.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.StyleableRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ResourceUtils {
  public static boolean isLargeFontScale(@NonNull Context context) {
    Configuration config = context.getResources().getConfiguration();
    // The thresholds include their limits: a fontScale of 1.3 counts as large here but, being
    // below 2.0, not as huge in isHugeFontScale.
    return config.fontScale >= 1.3F;
  }

  @Nullable
  public static Drawable getDrawableAttr(
      @NonNull Context context, @NonNull TypedArray attributes, @StyleableRes int id) {
    if (attributes.hasValue(id)) {
      int resourceId = attributes.getResourceId(id, 0);
      // A resource id of 0 means the attribute holds no resource reference, for example an inline
      // color, so the array's own getDrawable handles it below.
      if (resourceId != 0) {
        Drawable drawable = AppCompatResources.getDrawable(context, resourceId);
        if (drawable != null) {
          return drawable;
        }
      }
    }

    // This is also reached when the attribute is absent or AppCompatResources returned null; the
    // array then decides the result, which may be null.
    return attributes.getDrawable(id);
  }

  @Nullable
  public static TextAppearance getTextAppearanceAttr(
      @NonNull Context context, @NonNull TypedArray attributes, @StyleableRes int id) {
    if (attributes.hasValue(id)) {
      int resourceId = attributes.getResourceId(id, 0);
      if (resourceId != 0) {
        return new TextAppearance(context, resourceId);
      }
    }

    // An absent attribute and a zero resource id both give null, and text appearances have no
    // fallback.
    return null;
  }

  public static boolean isHugeFontScale(@NonNull Context context) {
    Configuration config = context.getResources().getConfiguration();
    return config.fontScale >= 2.0F;
  }

  @StyleableRes
  static int getFirstDefinedIndex(@NonNull TypedArray array, @StyleableRes int first, @StyleableRes int second) {
    // first wins whenever it has a value, even if second has one as well.
    return array.hasValue(first) ? first : second;
  }

  public static int getDimensionPixelSizeAttr(
      @NonNull Context context,
      @NonNull TypedArray attributes,
      @StyleableRes int id,
      int defaultValue) {
    TypedValue tv = new TypedValue();
    // TYPE_ATTRIBUTE means the value points to a theme attribute whose id is in tv.data. It is
    // resolved against the context theme, and the temporary array is recycled before returning.
    if (attributes.getValue(id, tv) && tv.type == TypedValue.TYPE_ATTRIBUTE) {
      TypedArray a = context.getTheme().obtainStyledAttributes(new int[] {tv.data});
      int dimensionValue = a.getDimensionPixelSize(0, defaultValue);
      a.recycle();
      return dimensionValue;
    }
    return attributes.getDimensionPixelSize(id, defaultValue);
  }

  @Nullable
  public static ColorStateList getColorStateListAttr(
      @NonNull Context context, @NonNull TintTypedArray attributes, @StyleableRes int id) {
    if (attributes.hasValue(id)) {
      int resourceId = attributes.getResourceId(id, 0);
      if (resourceId != 0) {
        ColorStateList value = AppCompatResources.getColorStateList(context, resourceId);
        if (value != null) {
          return value;
        }
      }
    }

    return attributes.getColorStateList(id);
  }

  @Nullable
  public static ColorStateList getColorStateListFromArray(
      @NonNull Context context,
      @NonNull TypedArray array,
      @StyleableRes int index) {
    if (array.hasValue(index)) {
      int resourceId = array.getResourceId(index, 0);
      if (resourceId != 0) {
        ColorStateList value = AppCompatResources.getColorStateList(context, resourceId);
        if (value != null) {
          return value;
        }
      }
    }

    return array.getColorStateList(index);
  }
}
