/*
 * Compresses a bitmap resource into a byte-array resource with a fixed format and quality. The
 * no-argument constructor uses JPEG at quality 100.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;

public class BitmapToBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    private final Bitmap.CompressFormat compressFormat;
    private final int quality;

    public BitmapToBytesTranscoder() {
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public BitmapToBytesTranscoder(@NonNull Bitmap.CompressFormat compressFormat, int quality) {
        this.compressFormat = compressFormat;
        this.quality = quality;
    }

    @Override
    @Nullable
    public Resource<byte[]> transcode(
            @NonNull Resource<Bitmap> toTranscode, @NonNull Options options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // The whole compressed image is written into an in-memory stream, so the output size grows
        // with the bitmap.
        toTranscode.get().compress(compressFormat, quality, os);
        // The source is recycled once compression is done, so callers must not use that bitmap
        // resource afterwards.
        toTranscode.recycle();
        return new ByteArrayResource(os.toByteArray());
    }
}
