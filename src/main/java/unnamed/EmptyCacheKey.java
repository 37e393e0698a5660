/*
 * Singleton cache key that adds no bytes to a disk cache digest. Every use therefore hashes
 * identically, and the shared instance comes only from getInstance().
 */
package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class EmptyCacheKey implements CacheKey3
{
    private static final EmptyCacheKey INSTANCE;
    
    static {
        INSTANCE = new EmptyCacheKey();
    }
    
    private EmptyCacheKey() {
    }
    
    @NonNull
    public static EmptyCacheKey getInstance() {
        return EmptyCacheKey.INSTANCE;
    }
    
    @Override
    public void updateDiskCacheKey(@NonNull final MessageDigest messageDigest) {
    }
    
    @NonNull
    @Override
    public String toString() {
        return TokenPayload.decode("");
    }
}
