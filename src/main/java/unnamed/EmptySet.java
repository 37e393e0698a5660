/*
 * Immutable empty set shared as one instance. Every mutator throws UnsupportedOperationException,
 * queries answer as for a set with no elements, and iteration uses the shared empty iterator.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class EmptySet implements Set, Serializable, Marker2 {
    public final static EmptySet INSTANCE = new EmptySet();

    private EmptySet() {
    }

    @Override
    public boolean add(Object arg) {
        throw new UnsupportedOperationException(StringDecoder2.decode(""));
    }

    @Override
    public boolean addAll(Collection elements) {
        throw new UnsupportedOperationException(StringDecoder2.decode(""));
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException(StringDecoder2.decode(""));
    }

    @Override
    public final boolean contains(Object element) {
        // Only a Void argument reaches containsVoid, which checks the parameter and still answers
        // false, so contains is false for every input.
        boolean ok = element instanceof Void;
        return ok && containsVoid((Void) element);
    }

    public boolean containsVoid(Void element) {
        IntrinsicChecks.checkNotNullParameter(element, StringDecoder2.decode(""));
        return false;
    }

    @Override
    public boolean containsAll(Collection elements) {
        IntrinsicChecks.checkNotNullParameter(elements, StringDecoder2.decode(""));
        // True only for an empty argument, since an empty set contains nothing.
        boolean empty = elements.isEmpty();
        return empty;
    }

    @Override
    public boolean equals(Object other) {
        // Any empty Set is equal, whatever its class; a non-Set becomes null through the cast and
        // gives false.
        Set set = (Set) ((other instanceof Set) ? other : null);
        return set != null && set.isEmpty();
    }

    @Override
    public int hashCode() {
        // Zero follows the Set rule that the hash is the sum of the element hashes, keeping equals
        // and hashCode consistent with other empty sets.
        return 0;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }

    public int emptySize() {
        return 0;
    }

    @Override
    public boolean remove(Object element) {
        throw new UnsupportedOperationException(StringDecoder2.decode(""));
    }

    @Override
    public boolean removeAll(Collection elements) {
        throw new UnsupportedOperationException(StringDecoder2.decode(""));
    }

    @Override
    public boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException(StringDecoder2.decode(""));
    }

    @Override
    public final int size() {
        return emptySize();
    }

    @Override
    public Object[] toArray() {
        // Both toArray forms delegate to CollectionToArray; the second first passes the array to
        // checkNotNullParameter.
        return CollectionToArray.toTypedArray(this);
    }

    @Override
    public Object[] toArray(Object[] array) {
        IntrinsicChecks.checkNotNullParameter(array, StringDecoder2.decode(""));
        return CollectionToArray.toTypedArray(this, array);
    }

    @Override
    public String toString() {
        return StringDecoder2.decode("");
    }
}
