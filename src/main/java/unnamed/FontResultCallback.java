/*
 * Callback for a typeface load that receives either the typeface with a from-cache flag or an
 * integer failure code.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class FontResultCallback {
    public abstract void onTypefaceLoaded(@NonNull Typeface typeface,
                                          boolean fromCache);

    public abstract void onTypefaceFailed(int code);
}
