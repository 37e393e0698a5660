package sg.bigo.ads.common.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/** Hears the outcome of an image download; each callback is optional. Called on the main thread. */
public abstract class ImageCallback {
    public void onImageLoaded(Drawable drawable) {
    }

    public void onLoadSuccess(@NonNull Bitmap bitmap, @NonNull LoadedResource resource) {
    }

    public void onLoadFailed(int code, @NonNull String message, String detail) {
    }
}
