package unnamed;

import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * A disk cache backed by a {@link com.bumptech.glide.disklrucache.DiskLruCache} in a given directory. Writes are locked per key.
 */
public class DiskLruCacheWrapper implements DiskCache {
  private static final String TAG = StringDecoder2.decode("");

  private final File directory;
  private final long maxSize;
  private final KeyedLockManager writeLocker = new KeyedLockManager();
  private final DigestKeyGenerator safeKeyGenerator;
  /**
   * Opened lazily on first access.
   */
  private com.bumptech.glide.disklrucache.DiskLruCache diskLruCache;

  /**
   * Constructs a disk cache of a maximum size in a given directory.
   *
   * @param directory the directory for the disk cache
   * @param maxSize the max size for the disk cache
   */
  @Deprecated
  protected DiskLruCacheWrapper(File directory, long maxSize) {
    this.directory = directory;
    this.maxSize = maxSize;
    this.safeKeyGenerator = new DigestKeyGenerator();
  }

  /**
   * Creates a disk cache with the given maximum size in bytes in the given directory.
   *
   * @param directory A directory to cache to.
   * @param maxSize The maximum size on disk the cache should take up.
   */
  public static DiskCache create(File directory, long maxSize) {
    return new DiskLruCacheWrapper(directory, maxSize);
  }

  private synchronized com.bumptech.glide.disklrucache.DiskLruCache getDiskCache() throws IOException {
    if (diskLruCache == null) {
      diskLruCache = com.bumptech.glide.disklrucache.DiskLruCache.open(directory, 1, 1, maxSize);
    }
    return diskLruCache;
  }

  @Override
  public File get(CacheKey3 key) {
    String safeKey = safeKeyGenerator.getSafeKey(key);
    if (Log.isLoggable(TAG, Log.VERBOSE)) {
      Log.v(TAG, StringDecoder2.decode("") + safeKey + StringDecoder2.decode("") + key);
    }
    File result = null;
    try {
      final com.bumptech.glide.disklrucache.DiskLruCache.Value value = getDiskCache().get(safeKey);
      if (value != null) {
        result = value.getFile(0);
      }
    } catch (IOException e) {
      if (Log.isLoggable(TAG, Log.WARN)) {
        Log.w(TAG, StringDecoder2.decode(""), e);
      }
    }
    return result;
  }

  @Override
  public void put(CacheKey3 key, DiskCache.Writer writer) {
    String safeKey = safeKeyGenerator.getSafeKey(key);
    writeLocker.lock(safeKey);
    try {
      if (Log.isLoggable(TAG, Log.VERBOSE)) {
        Log.v(TAG, StringDecoder2.decode("") + safeKey + StringDecoder2.decode("") + key);
      }
      try {
        // We assume we only need to put once, so if data was written while we were trying to get
        // the lock, we can simply abort.
        com.bumptech.glide.disklrucache.DiskLruCache diskCache = getDiskCache();
        if (diskCache.get(safeKey) != null) {
          return;
        }

        com.bumptech.glide.disklrucache.DiskLruCache.Editor editor = diskCache.edit(safeKey);
        if (editor == null) {
          throw new IllegalStateException(StringDecoder2.decode("") + safeKey);
        }
        try {
          if (writer.write(editor.getFile(0))) {
            editor.commit();
          }
        } finally {
          editor.abortUnlessCommitted();
        }
      } catch (IOException e) {
        if (Log.isLoggable(TAG, Log.WARN)) {
          Log.w(TAG, StringDecoder2.decode(""), e);
        }
      }
    } finally {
      writeLocker.unlock(safeKey);
    }
  }

}
