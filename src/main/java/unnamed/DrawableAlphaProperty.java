/*
 * Exposes a Drawable's alpha as an Integer property for property-based animation: set writes
 * through setAlpha and get reads getAlpha, so the drawable itself holds the value. The private
 * constructor makes ALPHA the single instance.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Property;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.WeakHashMap;

/**
 * Свойство альфа-канала для Drawable.
 */
public class DrawableAlphaProperty extends Property<Drawable, Integer> {

    /**
     * Shared instance to pass to animators.
     */
    public static final Property<Drawable, Integer> ALPHA = new DrawableAlphaProperty();

    private final WeakHashMap<Drawable, Integer> alphaValues = new WeakHashMap<>();

    private DrawableAlphaProperty() {
        super(Integer.class, StringDecoder2.decode(""));
    }

    @Override
    public void set(@NonNull Drawable drawable, @NonNull Integer integer) {
        drawable.setAlpha(integer);
    }

    @Override
    @Nullable
    public Integer get(@NonNull Drawable drawable) {
        return drawable.getAlpha();
    }

}
