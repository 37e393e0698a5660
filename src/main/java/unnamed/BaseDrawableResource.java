package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/**
 * A Drawable held as a resource; each {@link #get} hands out a new drawable sharing its state, so
 * that users do not change each other's bounds or alpha.
 */
public abstract class BaseDrawableResource<T extends Drawable> implements Resource<T> {
    protected final T drawable;

    public BaseDrawableResource(T drawable) {
        this.drawable = Checks.checkNotNull(drawable);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
        Drawable.ConstantState state = drawable.getConstantState();
        if (state == null) {
            return drawable;
        }
        return (T) state.newDrawable();
    }

    /** Gets the drawable ready to draw once its load completes. */
    public void prepare() {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null) {
                bitmap.prepareToDraw();
            }
        }
    }
}
