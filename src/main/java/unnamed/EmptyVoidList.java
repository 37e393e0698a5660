/*
 * A single immutable empty List whose element type is Void, so every query reports absence and
 * every mutation throws UnsupportedOperationException. The lookup methods accept any Object but
 * pass only Void instances to the typed helpers, which null-check the element and then answer not
 * found. Iteration is served by the shared EmptyIterator. equals and hashCode follow the List
 * contract for an empty list, so this list compares equal to any other empty List.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class EmptyVoidList implements List, Serializable, RandomAccess, Marker2 {
    /**
     * The only instance; the private constructor prevents others.
     */
    public static final EmptyVoidList INSTANCE = new EmptyVoidList();

    private EmptyVoidList() {
    }

    public int indexOfVoid(Void element) {
        Intrinsics.checkNotNullParameter(element, StringFog.decrypt(""));
        return -1;
    }

    @Override
    public void add(int index, Object element) {
        throw new UnsupportedOperationException(StringFog.decrypt(""));
    }

    @Override
    public boolean add(Object element) {
        throw new UnsupportedOperationException(StringFog.decrypt(""));
    }

    @Override
    public boolean addAll(int index, Collection elements) {
        throw new UnsupportedOperationException(StringFog.decrypt(""));
    }

    @Override
    public boolean addAll(Collection collection) {
        throw new UnsupportedOperationException(StringFog.decrypt(""));
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException(StringFog.decrypt(""));
    }

    @Override
    public final boolean contains(Object element) {
        // Non-Void values, null included, fail the instanceof test here, so containsVoid only
        // receives a Void reference.
        if (!(element instanceof Void)) {
            return false;
        }
        return containsVoid((Void) element);
    }

    @Override
    public boolean containsAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, StringFog.decrypt(""));
        // No element is ever present, so the result is true only for an empty argument. An empty
        // list gives true; a list with one item gives false.
        return elements.isEmpty();
    }

    public int lastIndexOfVoid(Void element) {
        Intrinsics.checkNotNullParameter(element, StringFog.decrypt(""));
        return -1;
    }

    @Override
    public boolean equals(Object other) {
        // Any empty List is equal to this one, which is consistent with the hashCode of 1 below.
        return (other instanceof List) && ((List) other).isEmpty();
    }

    public int getSize() {
        return 0;
    }

    @Override
    public int hashCode() {
        return 1;
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof Void)) {
            return -1;
        }
        return indexOfVoid((Void) element);
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }

    @Override
    public Void get(int index) {
        // No index is valid in a size-0 list, so every index, 0 included, throws.
        throw new IndexOutOfBoundsException(StringFog.decrypt("") + index + '.');
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof Void)) {
            return -1;
        }
        return lastIndexOfVoid((Void) element);
    }

    @Override
    public ListIterator listIterator() {
        return EmptyIterator.INSTANCE;
    }

    @Override
    public ListIterator listIterator(int index) {
        // Position 0 is the only valid starting point in an empty list; any other index throws.
        if (index == 0) {
            return EmptyIterator.INSTANCE;
        }
        throw new IndexOutOfBoundsException(StringFog.decrypt("") + index);
    }

    @Override
    public Object remove(int index) {
        throw new UnsupportedOperationException(StringFog.decrypt(""));
    }

    @Override
    public boolean remove(Object element) {
        throw new UnsupportedOperationException(StringFog.decrypt(""));
    }

    @Override
    public boolean removeAll(Collection elements) {
        throw new UnsupportedOperationException(StringFog.decrypt(""));
    }

    @Override
    public boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException(StringFog.decrypt(""));
    }

    @Override
    public Object set(int index, Object element) {
        throw new UnsupportedOperationException(StringFog.decrypt(""));
    }

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        // The only valid range in a size-0 list is 0..0, which returns this same instance. For
        // example, subList(0, 1) throws.
        if (fromIndex == 0 && toIndex == 0) {
            return this;
        }
        throw new IndexOutOfBoundsException(StringFog.decrypt("") + fromIndex + StringFog.decrypt("") + toIndex);
    }

    @Override
    public Object[] toArray() {
        return CollectionToArray.toTypedArray(this);
    }

    @Override
    public Object[] toArray(Object[] array) {
        Intrinsics.checkNotNullParameter(array, StringFog.decrypt(""));
        return CollectionToArray.toTypedArray(this, array);
    }

    @Override
    public String toString() {
        return StringFog.decrypt("");
    }

    public boolean containsVoid(Void element) {
        Intrinsics.checkNotNullParameter(element, StringFog.decrypt(""));
        return false;
    }
}
