/*
 * Wraps an already decoded Bitmap as a Resource so it can pass through the ResourceDecoder path
 * unchanged; decode hands the bitmap to an inner holder that reports its class, its byte size and
 * the bitmap itself.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public final class BitmapDecoder implements ResourceDecoder<Bitmap, Bitmap> {

    @Override
    public boolean handles(@NonNull Bitmap bitmap, @NonNull Options options) {
        // Accepts every bitmap, whatever the options.
        return true;
    }

    @Override
    public Resource<Bitmap> decode(@NonNull Bitmap bitmap, int outWidth, int outHeight, @NonNull Options options) {
        // The requested width, height and options are ignored, so no scaling happens.
        return new BitmapResource(bitmap);
    }

    private static final class BitmapResource implements Resource<Bitmap> {
        private final Bitmap bitmap;

        BitmapResource(@NonNull Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        @NonNull
        public Class<Bitmap> getResourceClass() {
            return Bitmap.class;
        }

        @Override
        @NonNull
        public Bitmap get() {
            return this.bitmap;
        }

        @Override
        public int getSize() {
            return Utils.getBitmapByteCount(this.bitmap);
        }

        /**
         * Does nothing, so the wrapped bitmap is left as it is when the resource is released.
         */
        @Override
        public void recycle() {
        }
    }
}
