/*
 * Memoizes the map's hash code in cachedHash and computes it from the parent hashCode on first
 * request. clear, put, putAll, removeAt and setValueAt each reset the cache to zero before
 * delegating, so the next hashCode call recomputes it.
 */
package unnamed;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

/**
 * ArrayMap that caches its hash code until the map is modified.
 */
public final class CachedHashArrayMap<K, V> extends ArrayMap<K, V> {

    private int cachedHash;

    @Override
    public void clear() {
        cachedHash = 0;
        super.clear();
    }

    @Override
    public int hashCode() {
        // Zero doubles as "not computed", so a map whose real hash is 0 recomputes on every call.
        if (cachedHash == 0)
            cachedHash = super.hashCode();

        return cachedHash;
    }

    @Override
    public V put(K key, V value) {
        cachedHash = 0;
        return super.put(key, value);
    }

    @Override
    public void putAll(SimpleArrayMap<? extends K, ? extends V> map) {
        cachedHash = 0;
        super.putAll(map);
    }

    @Override
    public V removeAt(int index) {
        cachedHash = 0;
        return super.removeAt(index);
    }

    @Override
    public V setValueAt(int index, V value) {
        cachedHash = 0;
        return super.setValueAt(index, value);
    }
}
