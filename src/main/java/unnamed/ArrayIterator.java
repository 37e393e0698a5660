/*
 * Walks a caller's array from index 0 to its end, one element per next call; the array is kept by
 * reference, so writes to it after construction are seen by later calls. Removal is not supported.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** An iterator over an array. */
final class ArrayIterator<T> implements Iterator<T>, Marker2 {
    private int index;
    private final T[] items;

    public ArrayIterator(T[] items) {
        Intrinsics.checkParameterNotNull(items, StringDecoder2.decode(""));
        this.items = items;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.items.length;
    }

    @Override
    public T next() {
        try {
            return this.items[this.index++];
        } catch (ArrayIndexOutOfBoundsException e) {
            // undo the increment so the index stays at the end
            this.index--;
            // Turns the bounds failure into the exception the Iterator contract requires, keeping
            // its message.
            throw new NoSuchElementException(e.getMessage());
        }
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException(StringDecoder2.decode(""));
    }
}
