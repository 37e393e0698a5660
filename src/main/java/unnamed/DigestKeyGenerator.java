/*
 * Turns a cache key into a hex digest string and memoises results in an LRU cache bounded by 1000.
 * MessageDigest objects come from a pool of up to ten. getSafeKey checks the cache, computes
 * through calculateKey on a miss, and stores the result.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 根据缓存键计算摘要字符串，并缓存计算结果。
 */
public class DigestKeyGenerator {
  private final BaseLruCache<CacheKey3, String> cache = new BaseLruCache<>(1000L);
  private final Pools.Pool<SafeDigest> digestPool = ObjectPools.createSimplePool(10, new ObjectPools.Factory<SafeDigest>() {
    @Override
    public SafeDigest create() {
      try {
        // A missing digest algorithm surfaces as an unchecked RuntimeException thrown from the
        // factory.
        return new SafeDigest(MessageDigest.getInstance( StringDecoder2.decode("")));
      } catch (NoSuchAlgorithmException e) {
        throw new RuntimeException(e);
      }
    }
  });

  public String getSafeKey(CacheKey3 key) {
    String safeKey;
    // The lock covers only the lookup and the store, so hashing runs unlocked; two threads missing
    // on the same key may both compute it and get the same string.
    synchronized (cache) {
      safeKey = cache.get(key);
    }
    if (safeKey == null) {
      safeKey = calculateKey(key);
    }

    // Runs on hits as well as misses, storing the same value again.
    synchronized (cache) {
      cache.put(key, safeKey);
    }

    return safeKey;
  }


  private String calculateKey(CacheKey3 signature) {
    final SafeDigest safeDigest = Checks.checkNotNull(digestPool.acquire());
    try {
      signature.updateDiskCacheKey(safeDigest.digest);
      // digest() returns the hash and resets the MessageDigest, so the instance goes back to the
      // pool ready for the next key.
      return Utils.toHexString(safeDigest.digest.digest());
    } finally {
      // Released in finally so that an exception from updateDiskCacheKey does not keep the pooled
      // object out of the pool.
      digestPool.release(safeDigest);
    }
  }

  private static final class SafeDigest implements ObjectPools.Poolable {
    final MessageDigest digest;
    private final ReleaseGuard byteArrayPool = ReleaseGuard.create();

    SafeDigest(MessageDigest digest) {
      this.digest = digest;
    }

    @NonNull
    @Override
    public ReleaseGuard getPoolState() {
      return byteArrayPool;
    }
  }
}
