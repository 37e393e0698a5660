/*
 * Declares the contract of a decoder that walks the frames held in a ByteBuffer, reporting frame
 * count, size and current index and returning bitmaps one at a time; the nested pool hands out and
 * takes back bitmaps and byte and int arrays.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;

public interface FrameDecoder {

    public interface BitmapPool {
        @NonNull
        Bitmap getBitmap(int i, int i2, @NonNull Bitmap.Config config);

        @NonNull
        byte[] getByteArray(int i);

        @NonNull
        int[] getIntArray(int i);

        void putByteArray(@NonNull byte[] bArr);

        void putIntArray(@NonNull int[] iArr);

        void releaseBitmap(@NonNull Bitmap bitmap);
    }

    void advance();

    void clear();

    int getCurrentFrameIndex();

    @NonNull
    ByteBuffer getData();

    int getFrameCount();

    int getHeight();

    @Nullable
    Bitmap getNextFrame();

    int getWidth();

    void rewind();

    void setBitmapConfig(@NonNull Bitmap.Config config);
}
