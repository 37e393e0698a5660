/*
 * Names one image-load setting with its default value. When the setting changes the output, its
 * CacheKeyUpdater feeds the option's key bytes and the chosen value into the disk-cache digest.
 * Identity rests on the key string alone, so options can serve as map keys.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

/**
 * A named setting of an image load with its default value; settings that change the result also
 * update the disk cache key through their {@link CacheKeyUpdater}.
 */
public final class Option<T> {
    /**
     * Does nothing, so options built without an updater leave the digest unchanged.
     */
    private static final CacheKeyUpdater<Object> EMPTY_UPDATER = new CacheKeyUpdater<Object>() {
        @Override
        public void update(@NonNull byte[] keyBytes, @NonNull Object value, @NonNull MessageDigest messageDigest) {
        }
    };

    private final T defaultValue;
    private final CacheKeyUpdater<T> cacheKeyUpdater;
    private final String key;
    /**
     * Filled lazily by update; two threads may both encode it, which yields equal arrays.
     */
    private volatile byte[] keyBytes;

    public interface CacheKeyUpdater<T> {
        void update(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
    }

    /** An option without a default value. */
    @NonNull
    public static <T> Option<T> of(@NonNull String key) {
        return of(key, null);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static <T> Option<T> of(@NonNull String key, @Nullable T defaultValue) {
        // The cast holds because the no-op updater never reads its arguments.
        return new Option<>(key, defaultValue, (CacheKeyUpdater<T>) EMPTY_UPDATER);
    }

    @NonNull
    public static <T> Option<T> of(@NonNull String key, @Nullable T defaultValue,
            @NonNull CacheKeyUpdater<T> cacheKeyUpdater) {
        return new Option<>(key, defaultValue, cacheKeyUpdater);
    }

    private Option(@NonNull String key, @Nullable T defaultValue, @NonNull CacheKeyUpdater<T> cacheKeyUpdater) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.cacheKeyUpdater = cacheKeyUpdater;
    }

    @Nullable
    public T getDefaultValue() {
        return defaultValue;
    }

    public void update(@NonNull T value, @NonNull MessageDigest messageDigest) {
        if (keyBytes == null) {
            // The key is encoded once with CacheKey3.CHARSET and reused on every later update.
            keyBytes = key.getBytes(CacheKey3.CHARSET);
        }
        cacheKeyUpdater.update(keyBytes, value, messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        // Only the key is compared, so two options with the same key but different defaults or
        // updaters are equal and hash alike.
        return o instanceof Option && key.equals(((Option<?>) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key;
    }
}
