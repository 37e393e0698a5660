/*
 * Contract for a pool of reusable bitmaps requested by width, height and config, with hooks for
 * clearing and trimming memory.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public interface BitmapPool {
    @NonNull Bitmap get(int width, int height, Bitmap.Config config);
    @NonNull Bitmap getDirty(int width, int height, Bitmap.Config config);
    void put(Bitmap bitmap);
    void clearMemory();
    void trimMemory(int level);
}
