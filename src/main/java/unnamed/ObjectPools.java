/*
 * Wraps androidx SimplePool so that an empty pool creates an object through a Factory instead of
 * returning null. Each pooled type exposes a ReleaseGuard, and the wrapper flips its released flag
 * on every acquire and release, so code holding an object can tell whether it has been handed
 * back.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

/** Object pools that create their objects on demand and mark them released while pooled. */
public final class ObjectPools {
    private ObjectPools() {
    }

    public interface Factory<T> {
        T create();
    }

    public interface Poolable {
        @NonNull
        ReleaseGuard getPoolState();
    }

    @NonNull
    public static <T extends Poolable> Pools.Pool<T> createSimplePool(int size, @NonNull Factory<T> factory) {
        // size caps how many released objects are kept; objects released beyond it are not stored.
        return new FactoryPool<>(new Pools.SimplePool<T>(size), factory);
    }

    private static final class FactoryPool<T extends Poolable> implements Pools.Pool<T> {
        private final Pools.Pool<T> pool;
        private final Factory<T> factory;

        FactoryPool(Pools.Pool<T> pool, Factory<T> factory) {
            this.pool = pool;
            this.factory = factory;
        }

        @Override
        public T acquire() {
            T result = pool.acquire();
            if (result == null) {
                // An empty pool falls back to the factory, so acquire returns a fresh object
                // rather than null.
                result = factory.create();
            }
            // Cleared for reused and new objects alike, before the caller sees them.
            result.getPoolState().setReleased(false);
            return result;
        }

        @Override
        public boolean release(@NonNull T instance) {
            // Marked released before the pool is asked, so the flag is set even when a full pool
            // refuses the object and returns false.
            instance.getPoolState().setReleased(true);
            return pool.release(instance);
        }
    }
}
