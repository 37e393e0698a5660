/*
 * Loads a Bitmap for an ImageAsset; implementations may return null.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

public interface BitmapLoader {
    @Nullable
    Bitmap load(ImageAsset imageAsset);
}
