/*
 * A corner-size function that returns the same fixed size for any rectangle, with value equality
 * based on that size.
 */
package unnamed;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import java.util.Arrays;

public final class FixedCornerSize implements RectFunction {
    private final float size;

    public FixedCornerSize(float size) {
        this.size = size;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FixedCornerSize)) {
            return false;
        }
        // Uses float ==, so a NaN size never equals another instance, and 0.0f equals -0.0f even
        // though their hash codes differ.
        return this.size == ((FixedCornerSize) obj).size;
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.size)});
    }

    @Override
    public float measure(@NonNull RectF rectF) {
        return this.size;
    }
}
