/*
 * Adapts a bitmap loader to drawables: validate wraps the drawable's bitmap in a pool-backed
 * BitmapResource and passes it to the wrapped loader, and load returns that loader's strategy
 * unchanged.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import java.io.File;

public class BitmapDrawableEncoder implements Loader<BitmapDrawable> {

    private final BitmapPool bitmapPool;
    private final Loader<Bitmap> bitmapEncoder;

    public BitmapDrawableEncoder(
            BitmapPool bitmapPool, Loader<Bitmap> bitmapEncoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapEncoder = bitmapEncoder;
    }

    @Override
    public boolean validate(
            @NonNull Resource<BitmapDrawable> data, @NonNull File file, @NonNull Options options) {
        // A new wrapper is built on each call, so the drawable itself never reaches the bitmap
        // loader.
        return bitmapEncoder.validate(
                new BitmapResource(data.get().getBitmap(), bitmapPool), file, options);
    }

    @NonNull
    @Override
    public EncodeStrategy load(@NonNull Options options) {
        return bitmapEncoder.load(options);
    }

}
