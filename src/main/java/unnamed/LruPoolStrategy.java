package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

/** How a {@link LruBitmapPool} keeps its bitmaps: which pooled bitmap fits a request, and which goes first. */
interface LruPoolStrategy {
  void put(Bitmap bitmap);

  @Nullable
  Bitmap get(int width, int height, Bitmap.Config config);

  @Nullable
  Bitmap removeLast();

  String logBitmap(Bitmap bitmap);

  String logKey(int width, int height, Bitmap.Config config);

  int size(Bitmap bitmap);
}
