/*
 * Presents an existing array as a read-only java.util.Collection: queries, iteration and copying
 * read the wrapped array, while every add, remove, clear and retain method throws
 * UnsupportedOperationException. Size and emptiness come from the array length, membership goes
 * through ArrayUtilsKt.contains, and containsAll reuses contains for each element.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

final class ArrayAsCollection<T> implements Collection<T>, Marker2 {
    /**
     * Kept as given, not copied, so later writes into the caller's array show through this view.
     */
    private final T[] elements;
    /**
     * Used only when building the untyped copy in toArray().
     */
    private final boolean isVarargs;

    @Override // java.util.Collection
    public boolean add(T t) {
        throw new UnsupportedOperationException(StringDecoder2.decode(""));
    }

    @Override // java.util.Collection
    public boolean addAll(Collection<? extends T> collection) {
        throw new UnsupportedOperationException(StringDecoder2.decode(""));
    }

    @Override // java.util.Collection
    public void clear() {
        throw new UnsupportedOperationException(StringDecoder2.decode(""));
    }

    @Override // java.util.Collection
    public boolean contains(Object obj) {
        return ArrayUtilsKt.contains(this.elements, obj);
    }

    @Override // java.util.Collection
    public boolean containsAll(Collection<? extends Object> collection) {
        Intrinsics.checkNotNullParameter(collection, StringDecoder2.decode(""));
        Collection<? extends Object> collection2 = collection;
        // An empty argument yields true at once; otherwise the loop returns false at the first
        // element not found, e.g. elements {a, b} with argument [b, c] finds b, misses c and
        // returns false.
        if (!collection2.isEmpty()) {
            for (Object obj : collection2) {
                if (!contains(obj)) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    @Override // java.util.Collection
    public boolean isEmpty() {
        return this.elements.length == 0;
    }

    @Override // java.util.Collection, java.lang.Iterable
    public Iterator<T> iterator() {
        return new ArrayIterator<>(this.elements);
    }

    @Override // java.util.Collection
    public boolean remove(Object obj) {
        throw new UnsupportedOperationException(StringDecoder2.decode(""));
    }

    @Override // java.util.Collection
    public boolean removeAll(Collection<? extends Object> collection) {
        throw new UnsupportedOperationException(StringDecoder2.decode(""));
    }

    @Override // java.util.Collection
    public boolean retainAll(Collection<? extends Object> collection) {
        throw new UnsupportedOperationException(StringDecoder2.decode(""));
    }

    @Override // java.util.Collection
    public final int size() {
        return getSize();
    }

    @Override // java.util.Collection
    public final Object[] toArray() {
        // The untyped copy comes from ArrayUtils.toObjectArray, which receives the isVarargs flag
        // together with the array.
        return ArrayUtils.toObjectArray(this.elements, this.isVarargs);
    }

    @Override // java.util.Collection
    public <T> T[] toArray(T[] array) {
        Intrinsics.checkNotNullParameter(array, StringDecoder2.decode(""));
        return (T[]) CollectionToArray.toTypedArray(this, array);
    }

    public int getSize() {
        return this.elements.length;
    }

    /**
     * The array goes through Intrinsics.checkNotNullParameter and is then held by reference; no
     * other check is made on it or on the flag.
     */
    public ArrayAsCollection(T[] tArr, boolean z) {
        Intrinsics.checkNotNullParameter(tArr, StringDecoder2.decode(""));
        this.elements = tArr;
        this.isVarargs = z;
    }
}
