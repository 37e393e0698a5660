/*
 * Keeps bitmaps for reuse, bounded by the total of their sizes as measured by the pool strategy.
 * put stores a bitmap only if it is mutable, fits within maxSize and has an allowed config, and
 * otherwise recycles it, so the caller gives it up either way. get and getDirty take a matching
 * bitmap out of the strategy or create a new one. After each put and on memory trims, trimToSize
 * evicts bitmaps through strategy.removeLast and recycles them until currentSize fits; the
 * counters only feed logging.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class LruBitmapPool implements BitmapPool {

  private static final String TAG = Strings2.decode("");

  private static final Bitmap.Config DEFAULT_CONFIG = Bitmap.Config.ARGB_8888;
  private final Set<Bitmap.Config> allowedConfigs;
  private final LruPoolStrategy strategy;
  private final BitmapTracker tracker;
  private final long initialMaxSize;

  /**
   * Size limit of the pool; in this code it is set only in the constructor.
   */
  private long maxSize;
  /**
   * Sum of strategy.size over the bitmaps now held: raised by put, lowered on a hit and on each
   * eviction.
   */
  private long currentSize;

  /**
   * Hit, miss, put and eviction counts, read only by dump for logging.
   */
  private int hits;
  private int misses;
  private int puts;
  private int evictions;

  public LruBitmapPool(long maxSize) {
    this(maxSize, createDefaultStrategy(), createAllowedConfigs());
  }

  LruBitmapPool(long maxSize, LruPoolStrategy strategy, Set<Bitmap.Config> allowedConfigs) {
    this.initialMaxSize = maxSize;
    this.maxSize = maxSize;
    this.strategy = strategy;
    this.allowedConfigs = allowedConfigs;
    // The tracker does nothing, so its onAdd and onRemove calls have no effect.
    this.tracker = new NullBitmapTracker();
  }

  /**
   * Returns a {@link Bitmap} of exactly the given width, height, and {@link
   * android.graphics.Bitmap.Config}.
   *
   * <p>Note-This does not attempt to avoid creating `Bitmap`s too large for the memory class of the
   * current application.
   *
   * @param width The ideal width of the bitmap.
   * @param height The ideal height of the bitmap.
   * @param config The ideal configuration of the bitmap.
   */
  @NonNull
  private static Bitmap createBitmap(int width, int height, @Nullable Bitmap.Config config) {
    return Bitmap.createBitmap(width, height, config != null ? config : DEFAULT_CONFIG);
  }

  private static void prepareBitmap(Bitmap result) {
    // A bitmap taken from the pool is set to have alpha and be premultiplied before it is handed
    // out, whatever its earlier state.
    result.setHasAlpha(true);
    setPremultiplied(result);
  }

  @TargetApi(Build.VERSION_CODES.KITKAT)
  private static void setPremultiplied(Bitmap result) {
    result.setPremultiplied(true);
  }

  @TargetApi(Build.VERSION_CODES.O)
  private static Set<Bitmap.Config> createAllowedConfigs() {
    Set<Bitmap.Config> configs = new HashSet<>(Arrays.asList(Bitmap.Config.values()));
    // Bitmaps that report a null config are allowed into the pool as well.
    configs.add(null);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // HARDWARE bitmaps are never pooled.
      configs.remove(Bitmap.Config.HARDWARE);
    }
    return Collections.unmodifiableSet(configs);
  }

  /**
   * Evicts until currentSize is at most size: with size 100 and currentSize 130, removing bitmaps
   * of 20 and then 15 leaves 95 and stops the loop.
   */
  private synchronized void trimToSize(long size) {
    while (currentSize > size) {
      @Nullable final Bitmap removed = strategy.removeLast();
      if (removed == null) {
        if (Log.isLoggable(TAG, Log.WARN)) {
          Log.w(TAG, Strings2.decode(""));
          dump();
        }

        // If the strategy runs out while the count is still above the limit, the count is reset to
        // 0 so the loop ends instead of spinning.
        currentSize = 0;
        return;
      }
      tracker.onRemove(removed);
      currentSize -= strategy.size(removed);
      evictions++;
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, Strings2.decode("") + strategy.logBitmap(removed));
      }
      dumpIfLoggable();
      // Recycled last, after logBitmap has read it; the bitmap has already left the strategy and
      // must not be used again.
      removed.recycle();
    }
  }

  private void dump() {
    Log.v(TAG, (Strings2.decode("") + (hits + Strings2.decode("") + misses + Strings2.decode("") + puts + Strings2.decode("") + evictions + Strings2.decode("") + currentSize + Strings2.decode("") + maxSize + Strings2.decode("") + strategy)));
  }

  @TargetApi(Build.VERSION_CODES.O)
  private static void checkConfig(Bitmap.Config config) {
    // Before API 26 the HARDWARE config does not exist, so there is nothing to check.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      return;
    }
    if (config == Bitmap.Config.HARDWARE) {
      throw new IllegalArgumentException(Strings2.decode("") + config
          + Strings2.decode(""));
    }
  }

  private void dumpIfLoggable() {
    if (Log.isLoggable(TAG, Log.VERBOSE)) {
      dump();
    }
  }

  @Nullable
  private synchronized Bitmap findBitmap(int width, int height, @Nullable Bitmap.Config config) {
    checkConfig(config);
    // A null config is looked up as ARGB_8888, the same default createBitmap uses; checkConfig
    // lets null through.
    Bitmap result = strategy.get(width, height, config != null ? config : DEFAULT_CONFIG);
    if (result == null) {
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, Strings2.decode("") + strategy.logKey(width, height, config));
      }
      misses++;
    } else {
      hits++;
      // On a hit the bitmap leaves the pool, so its size comes off currentSize.
      currentSize -= strategy.size(result);
      tracker.onRemove(result);
      prepareBitmap(result);
    }
    if (Log.isLoggable(TAG, Log.VERBOSE)) {
      Log.v(TAG, Strings2.decode("") + strategy.logKey(width, height, config));
    }
    dumpIfLoggable();
    return result;
  }

  private static LruPoolStrategy createDefaultStrategy() {
    return new SizeConfigBitmapPool();
  }

  private void trimToMaxSize() {
    trimToSize(maxSize);
  }

  @Override
  public synchronized void put(Bitmap bitmap) {
    if (bitmap == null) {
      // Null and already recycled bitmaps are rejected with exceptions rather than pooled.
      throw new NullPointerException(Strings2.decode(""));
    }
    if (bitmap.isRecycled()) {
      throw new IllegalStateException(Strings2.decode(""));
    }
    // A bitmap that cannot be reused, or that alone exceeds the whole limit, is recycled at once:
    // with maxSize 1000, a bitmap of size 1200 never enters the pool.
    if (!bitmap.isMutable()
        || strategy.size(bitmap) > maxSize
        || !allowedConfigs.contains(bitmap.getConfig())) {
      if (Log.isLoggable(TAG, Log.VERBOSE)) {
        Log.v(
            TAG,
            (Strings2.decode("") + (strategy.logBitmap(bitmap) + Strings2.decode("") + bitmap.isMutable() + Strings2.decode("") + allowedConfigs.contains(bitmap.getConfig()))));
      }
      bitmap.recycle();
      return;
    }

    // The size is read before strategy.put and added to currentSize, which trimToMaxSize then
    // brings back under maxSize.
    final int size = strategy.size(bitmap);
    strategy.put(bitmap);
    tracker.onAdd(bitmap);

    puts++;
    currentSize += size;

    if (Log.isLoggable(TAG, Log.VERBOSE)) {
      Log.v(TAG, Strings2.decode("") + strategy.logBitmap(bitmap));
    }
    dumpIfLoggable();

    trimToMaxSize();
  }

  @Override
  @NonNull
  public Bitmap get(int width, int height, Bitmap.Config config) {
    Bitmap result = findBitmap(width, height, config);

    if (result == null) {
      result = createBitmap(width, height, config);
    } else {
      // A reused bitmap is cleared to transparent so its old pixels do not show; a new one from
      // createBitmap is returned as created.
      result.eraseColor(Color.TRANSPARENT);
    }

    return result;
  }

  @Override
  @NonNull
  public Bitmap getDirty(int width, int height, Bitmap.Config config) {
    Bitmap result = findBitmap(width, height, config);

    if (result == null) {
      result = createBitmap(width, height, config);
    } else {
      result.eraseColor(Color.TRANSPARENT);
    }

    return result;
  }

  @Override
  public void clearMemory() {
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, Strings2.decode(""));
    }
    trimToSize(0);
  }

  @Override
  @SuppressLint("InlinedApi")
  public void trimMemory(int level) {
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, Strings2.decode("") + level);
    }
    // Background level or worse empties the pool; UI hidden up to background, or running critical,
    // halves it, so a maxSize of 8 MB trims to 4 MB. Any other level, such as running low, leaves
    // the pool unchanged.
    if (level >= android.content.ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
      clearMemory();
    } else if (level >= android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
        || level == android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
      trimToSize(getMaxSize() / 2);
    }
  }

  public long getMaxSize() {
    return maxSize;
  }

  /**
   * Hooks called when a bitmap enters or leaves the pool.
   */
  private interface BitmapTracker {

    void onAdd(Bitmap bitmap);

    void onRemove(Bitmap bitmap);
  }

  private static final class NullBitmapTracker implements BitmapTracker {

    @Override
    public void onAdd(Bitmap bitmap) {}

    @Override
    public void onRemove(Bitmap bitmap) {}
  }
}
