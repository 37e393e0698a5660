/*
 * Bitmap transformation that delegates to BitmapTransforms.cropCircle at the requested output
 * size. Every instance compares equal, hashes to ID's hash and writes the same ID_BYTES into the
 * disk cache key, so caches treat all instances as one transformation.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public class CenterCropTransformation extends BitmapTransformation {

    private static final String ID = StringDecoder2.decode("");
    /**
     * Equals, hashCode and the cache key all rest on these constants, so changing these bytes
     * gives cached results a different key.
     */
    private static final byte[] ID_BYTES = StringDecoder2.decode("").getBytes(CacheKey3.CHARSET);

    @Override
    public boolean equals(Object o) {
        return o instanceof CenterCropTransformation;
    }

    @Override
    protected Bitmap transform(
            @NonNull BitmapPool pool,
            @NonNull Bitmap toTransform,
            int outWidth,
            int outHeight) {
        return BitmapTransforms.cropCircle(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

}
