/*
 * Pools int and byte arrays for reuse within a budget counted as array length times element size.
 * register caches an array only if it is at most half the budget, records its length in a
 * per-class TreeMap of counts, adds its bytes to currentSize, and then trims by taking entries
 * from store.removeLast() until the total fits. findService may hand back a longer cached array
 * found through that TreeMap, while getService only matches the exact length; both treat a hit as
 * leaving the pool and otherwise allocate through the class's adapter. Lookup keys are drawn from
 * a small object pool, and every public method is synchronized, so store, sizeCounts and
 * currentSize change together.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

public final class LruArrayPool implements ServiceRegistry {
    /**
     * Budget in the same units as currentSize, array length times element size.
     */
    private final int maxSize;

    private final Map<Class<?>, ArrayAdapter<?>> adapters = new HashMap<>();

    private final KeyFactory2 keyFactory = new KeyFactory2();
    private final LinkedMultiMap<PoolKey, Object> store = new LinkedMultiMap<>();

    /**
     * For each array class, maps a length to how many arrays of that length are cached; this must
     * match store exactly, and the TreeMap lets ceilingKey find the next larger length.
     */
    private final Map<Class<?>, NavigableMap<Integer, Integer>> sizeCounts = new HashMap<>();

    /**
     * Sum of length times element size over every array in store.
     */
    private int currentSize;

    public LruArrayPool(int maxSize) {
        this.maxSize = maxSize;
    }

    private void trimToMaxSize() {
        trimToSize(maxSize);
    }

    // a larger cached array is only reused while the pool is at most half full or it is at most 8 times the requested size
    private boolean isSuitable(int size, Integer possibleSize) {
        // Worked case with maxSize 1000 and a request for 10: at currentSize 600 the pool is over
        // half, so a cached length of 100 is refused (100 > 80) but 80 is accepted; at currentSize
        // 500 either is taken. A null possibleSize means no cached length is at least size.
        return possibleSize != null && (isNotOverHalf() || possibleSize <= size * 8);
    }

    @Nullable
    private <T> T getFromStore(PoolKey key) {
        return (T) store.get(key);
    }

    /**
     * With maxSize 1000, a byte[600] is never cached, because 600 > 500.
     */
    private boolean isSmallEnough(int size) {
        return size <= maxSize / 2;
    }

    private <T> ArrayAdapter<T> getAdapter(T array) {
        return (ArrayAdapter) adapterFor(array.getClass());
    }

    /**
     * Throws when no count exists for the length, since that means store and sizeCounts have
     * drifted apart; dropping the key at count 1 keeps ceilingKey from ever offering a length with
     * nothing behind it.
     */
    private void decrementCount(int size, Class<?> arrayClass) {
        NavigableMap<Integer, Integer> sizes = getSizeCounts(arrayClass);
        Integer current = sizes.get(size);
        if(current == null) {
            throw new NullPointerException(StringDecoder.decode("") + size + StringDecoder.decode("") + this);
        }
        else if(current == 1) {
            sizes.remove(size);
        }
        else {
            sizes.put(size, current - 1);
        }
    }

    /**
     * Each eviction deducts the array's bytes and its length count; if store ran empty while
     * currentSize is still above size, checkNotNull is where that shows up.
     */
    private void trimToSize(int size) {
        while(currentSize > size) {
            Object removed = store.removeLast();
            Checks.checkNotNull(removed);
            ArrayAdapter arrayAdapter = getAdapter(removed);
            currentSize -= arrayAdapter.getSize(removed) * arrayAdapter.getElementSize();
            decrementCount(arrayAdapter.getSize(removed), removed.getClass());
            // Level 2 is Log.VERBOSE.
            if(Log.isLoggable(arrayAdapter.getTag(), 2)) {
                Log.v(arrayAdapter.getTag(), StringDecoder.decode("") + arrayAdapter.getSize(removed));
            }
        }
    }

    private NavigableMap<Integer, Integer> getSizeCounts(Class<?> arrayClass) {
        NavigableMap<Integer, Integer> sizes = sizeCounts.get(arrayClass);
        if(sizes == null) {
            sizes = new TreeMap<>();
            sizeCounts.put(arrayClass, sizes);
        }
        return sizes;
    }

    /**
     * A hit is treated as taken out of the pool, so its bytes and count are deducted here; on a
     * miss a new array of key.size is allocated and nothing is counted, because the array only
     * enters the pool through register. Via findService the result may be longer than requested.
     */
    private <T> T fetchOrAllocate(PoolKey key, Class<T> arrayClass) {
        ArrayAdapter<T> adapter = adapterFor(arrayClass);
        T result = getFromStore(key);
        if(result != null) {
            currentSize -= adapter.getSize(result) * adapter.getElementSize();
            decrementCount(adapter.getSize(result), arrayClass);
        }
        if(result == null) {
            if(Log.isLoggable(adapter.getTag(), 2)) {
                Log.v(adapter.getTag(), StringDecoder.decode("") + key.size + StringDecoder.decode(""));
            }
            result = adapter.newArray(key.size);
        }
        return result;
    }

    private boolean isNotOverHalf() {
        // Integer division decides it: 1000 / 600 is 1, so 600 counts as over half, while 1000 /
        // 500 is 2; the zero check avoids dividing by zero.
        return currentSize == 0 || maxSize / currentSize >= 2;
    }

    /**
     * Adapters are created once per class and cached; only int[] and byte[] are handled, so any
     * other class throws IllegalArgumentException, also from register.
     */
    private <T> ArrayAdapter<T> adapterFor(Class<T> klass) {
        ArrayAdapter adapter = adapters.get(klass);
        if(adapter == null) {
            if(klass.equals(int[].class)) {
                adapter = new IntArrayTypeHandler();
            } else if(klass.equals(byte[].class)) {
                adapter = new ByteArrayTypeHandler();
            }
            else {
                throw new IllegalArgumentException(StringDecoder.decode("")
                        + klass.getSimpleName());
            }
            adapters.put(klass, adapter);
        }
        return (ArrayAdapter) adapter;
    }

    @Override
    public synchronized <T> void register(T array) {
        Class arrayClass = array.getClass();
        ArrayAdapter arrayAdapter = adapterFor(arrayClass);
        int size = arrayAdapter.getSize(array);
        int arraySize = size * arrayAdapter.getElementSize();
        // The size check comes before a key is taken or any accounting is touched, so rejected
        // arrays leave no trace.
        if(!isSmallEnough(arraySize)) {
            return;
        }
        PoolKey key = keyFactory.keyFor(size, arrayClass);
        store.put(key, array);
        NavigableMap<Integer, Integer> sizes = getSizeCounts(arrayClass);
        Integer current = sizes.get(key.size);
        sizes.put(key.size, current == null ? 1 : current + 1);
        currentSize += arraySize;
        // Trimming runs after the new array is counted, so eviction can reach entries added
        // earlier.
        trimToMaxSize();
    }

    @Override
    public synchronized <T> T findService(int size, Class<T> arrayClass) {
        // Smallest cached length at least size; with cached lengths 64 and 256, a request for 100
        // gets 256 if isSuitable agrees.
        Integer possibleSize = getSizeCounts(arrayClass).ceilingKey(size);
        // When no suitable larger length exists, the exact length is used, which on a miss
        // allocates a fresh array of the requested size.
        PoolKey key = isSuitable(size, possibleSize) ? keyFactory.keyFor(possibleSize, arrayClass) : keyFactory.keyFor(size, arrayClass);
        return fetchOrAllocate(key, arrayClass);
    }

    @Override
    public synchronized <T> T getService(int size, Class<T> arrayClass) {
        PoolKey key = keyFactory.keyFor(size, arrayClass);
        return fetchOrAllocate(key, arrayClass);
    }

    @Override
    public synchronized void clearAll() {
        trimToSize(0);
    }

    @Override
    public synchronized void unregister(int level) {
        // A level of 40 or above empties the pool; 20 and above or exactly 15 halves it; every
        // other level leaves it unchanged.
        if(level >= 40) {
            clearAll();
        }
        else if(level >= 20 || level == 15) {
            trimToSize(maxSize / 2);
        }
    }

    /**
     * Reuses PoolKey objects from the ObjectPool rather than creating one per lookup; keyFor fills
     * in the fields of whichever key it receives.
     */
    private static final class KeyFactory2 extends ObjectPool<PoolKey> {
        @Override
        protected PoolKey create() {
            return new PoolKey(this);
        }

        PoolKey keyFor(int size, Class<?> arrayClass) {
            PoolKey key = acquire();
            key.init(size, arrayClass);
            return key;
        }
    }

    /**
     * Equality uses length plus class identity, so two keys for the same length and array class
     * find the same entries; because init mutates these fields, a key must not be re-initialised
     * while it is stored.
     */
    private static final class PoolKey implements Poolable {
        int size;
        private final KeyFactory2 factory;
        private Class<?> elementClass;

        PoolKey(KeyFactory2 factory) {
            this.factory = factory;
        }

        @Override
        public boolean equals(Object o) {
            if(o instanceof PoolKey) {
                PoolKey other = (PoolKey)o;
                return size == other.size && elementClass == other.elementClass;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int result = size;
            result = 31 * result + (elementClass != null ? elementClass.hashCode() : 0);
            return result;
        }

        void init(int size, Class<?> elementClass) {
            this.size = size;
            this.elementClass = elementClass;
        }

        @Override
        public String toString() {
            return StringDecoder.decode("") + size + StringDecoder.decode("") + elementClass + '}';
        }

        @Override
        public void perform() {
            factory.release(this);
        }
    }
}
