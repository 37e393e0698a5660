package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/**
 * A pool that keeps nothing: returned bitmaps are recycled and every request allocates a new one.
 */
public class BitmapPoolAdapter implements BitmapPool {

  @Override
  public void put(Bitmap bitmap) {
    bitmap.recycle();
  }

  @NonNull
  @Override
  public Bitmap get(int width, int height, Bitmap.Config config) {
    return getDirty(width, height, config);
  }

  @NonNull
  @Override
  public Bitmap getDirty(int width, int height, Bitmap.Config config) {
    return Bitmap.createBitmap(width, height, config);
  }

  @Override
  public void clearMemory() {
    // Do nothing.
  }

  @Override
  public void trimMemory(int level) {
    // Do nothing.
  }
}
