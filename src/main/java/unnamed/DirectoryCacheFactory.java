package unnamed;

import androidx.annotation.Nullable;

import java.io.File;

/** Builds a {@link DiskLruCacheWrapper} of the given size in the directory that a {@link DirectoryFactory} names. */
public class DirectoryCacheFactory {
  /** Names the directory of the cache; null when there is none. */
  public interface DirectoryFactory {
    @Nullable
    File getDirectory();
  }

  private final DirectoryFactory directoryFactory;
  private final long diskCacheSize;

  public DirectoryCacheFactory(DirectoryFactory directoryFactory, long diskCacheSize) {
    this.directoryFactory = directoryFactory;
    this.diskCacheSize = diskCacheSize;
  }

  /** The cache, or null when the directory can't be had or made. */
  @Nullable
  public DiskCache build() {
    File cacheDir = directoryFactory.getDirectory();
    if (cacheDir == null) {
      return null;
    }
    if (!cacheDir.isDirectory() && !cacheDir.mkdirs()) {
      return null;
    }
    return DiskLruCacheWrapper.create(cacheDir, diskCacheSize);
  }
}
