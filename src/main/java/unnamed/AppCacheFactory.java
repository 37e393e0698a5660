package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Creates a disk cache with the given size in the internal cache dir.
 *
 */
public final class AppCacheFactory extends DirectoryCacheFactory {

  /**
   * Creates a new factory.
   *
   * <p>Using this constructor will result in a cache directory with the default cache name with a
   * size of 250MB.
   *
   * @param context A context.
   */
  public AppCacheFactory(Context context) {
    this(context, StringDecoder2.decode(""), 262144000L);
  }

  /**
   * Creates a new factory.
   *
   * @param context A context.
   * @param diskCacheName The name of the directory to use to store cached data.
   * @param diskCacheSize The size limit of the disk cache in bytes.
   */
  public AppCacheFactory(final Context context, final String diskCacheName, long diskCacheSize) {
    super(
        new DirectoryCacheFactory.DirectoryFactory() {
          @Override
          public File getDirectory() {
            File cacheDirectory = context.getCacheDir();
            if (cacheDirectory == null) {
              return null;
            }
            if (diskCacheName != null) {
              return new File(cacheDirectory, diskCacheName);
            }
            return cacheDirectory;
          }
        },
        diskCacheSize);
  }
}
