/*
 * Maps Option keys to values. get falls back to the option's default when a key is absent, and
 * updateDiskCacheKey feeds every entry into a MessageDigest through its own option. Equality and
 * hashing follow the map contents.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.security.MessageDigest;

public final class Options implements CacheKey3 {

    private final ArrayMap<Option<?>, Object> entries = new CachedHashArrayMap<>();

    @SuppressWarnings("unchecked")
    private static <T> void updateDigest(@NonNull Option<T> option, @NonNull Object value, @NonNull MessageDigest messageDigest) {
        // The unchecked cast relies on set storing only values typed to their option.
        option.update((T) value, messageDigest);
    }

    public void putAll(@NonNull Options options) {
        // Entries from the other options overwrite existing values for the same keys.
        entries.putAll((androidx.collection.SimpleArrayMap<Option<?>, Object>) options.entries);
    }

    @NonNull
    public <T> Options set(@NonNull Option<T> option, @NonNull T value) {
        entries.put(option, value);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return entries.equals(other.entries);
        }
        return false;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T get(@NonNull Option<T> option) {
        return entries.containsKey(option) ? (T) entries.get(option) : option.getDefaultValue();
    }

    @Override
    public int hashCode() {
        return entries.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Entries are digested in the map's index order, each through its option's update method.
        for (int i = 0; i < entries.size(); i++) {
            updateDigest(entries.keyAt(i), entries.valueAt(i), messageDigest);
        }
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + entries + "}";
    }
}
