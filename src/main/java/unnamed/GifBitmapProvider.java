/*
 * Adapts a bitmap pool and an optional array pool to the FrameDecoder.BitmapPool interface.
 * Bitmaps always go to bitmapPool, while int and byte arrays go through arrayPool when one was
 * given.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class GifBitmapProvider implements FrameDecoder.BitmapPool {
    private final unnamed.BitmapPool bitmapPool;
    @Nullable
    private final ServiceRegistry arrayPool;

    public GifBitmapProvider(unnamed.BitmapPool bitmapPool, @Nullable ServiceRegistry arrayPool) {
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
    }

    @Override
    public void putIntArray(@NonNull int[] array) {
        // Without an array pool, returned arrays are dropped and left to the garbage collector.
        if (arrayPool == null) {
            return;
        }
        arrayPool.register(array);
    }

    @Override
    public void releaseBitmap(@NonNull Bitmap bitmap) {
        bitmapPool.put(bitmap);
    }

    @Override
    @NonNull
    public int[] getIntArray(int size) {
        // Without a pool a fresh zeroed array is allocated, so getIntArray(16) returns new
        // int[16]; with a pool, findService supplies the int[] for that size.
        if (arrayPool == null) {
            return new int[size];
        }
        return arrayPool.findService(size, int[].class);
    }

    @Override
    @NonNull
    public byte[] getByteArray(int size) {
        if (arrayPool == null) {
            return new byte[size];
        }
        return arrayPool.findService(size, byte[].class);
    }

    @Override
    public void putByteArray(@NonNull byte[] array) {
        if (arrayPool == null) {
            return;
        }
        arrayPool.register(array);
    }

    @Override
    @NonNull
    public Bitmap getBitmap(int width, int height, @NonNull Bitmap.Config config) {
        return bitmapPool.get(width, height, config);
    }
}
