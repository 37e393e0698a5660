/*
 * Wraps a non-null Bitmap as a Resource that reports its byte size, hands the bitmap back to the
 * BitmapPool given at construction when recycled instead of freeing it, and calls prepareToDraw on
 * it when notified of completion.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BitmapResource implements Resource<Bitmap>, CompletionListener {
    private final Bitmap bitmap;
    private final BitmapPool bitmapPool;

    public BitmapResource(@NonNull Bitmap bitmap, @NonNull BitmapPool bitmapPool) {
        this.bitmap = Checks.checkNotNull(bitmap, Strings2.decode(""));
        this.bitmapPool = Checks.checkNotNull(bitmapPool, Strings2.decode(""));
    }

    @Nullable
    public static BitmapResource create(@Nullable Bitmap bitmap, @NonNull BitmapPool bitmapPool) {
        // A null bitmap yields a null resource here rather than reaching the constructor, whose
        // checks would reject it.
        if (bitmap == null) {
            return null;
        }
        return new BitmapResource(bitmap, bitmapPool);
    }

    @Override // unnamed.Resource
    @NonNull
    public Class<Bitmap> getResourceClass() {
        return Bitmap.class;
    }

    @Override // unnamed.Resource
    @NonNull
    public Bitmap get() {
        return this.bitmap;
    }

    @Override // unnamed.Resource
    public int getSize() {
        // Recomputed from the bitmap on each call through Utils rather than cached.
        return Utils.getBitmapByteCount(this.bitmap);
    }

    @Override // unnamed.Resource
    public void recycle() {
        // The bitmap is passed to the pool, but this resource still holds the same reference and
        // get() keeps returning it.
        this.bitmapPool.put(this.bitmap);
    }

    @Override // unnamed.CompletionListener
    public void onComplete() {
        this.bitmap.prepareToDraw();
    }
}
