package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * A {@link CacheKey3} that uses Objects to perform equality and hashcode checks in place of computing
 * a message digest.
 */
public final class ObjectKey implements CacheKey3 {
    private final Object key;

    public ObjectKey(@NonNull Object key) {
        this.key = Checks.checkNotNull(key);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(key.toString().getBytes(CacheKey3.CHARSET));
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + key + '}';
    }
}
