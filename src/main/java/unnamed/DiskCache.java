package unnamed;

import androidx.annotation.Nullable;

import java.io.File;

/** A cache of files on disk, looked up by cache key. */
public interface DiskCache {

    /** Writes the data of one entry into the cache's file. */
    interface Writer {
        boolean write(File file);
    }

    @Nullable
    File get(CacheKey3 key);

    void put(CacheKey3 key, Writer writer);
}
