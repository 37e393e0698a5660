/*
 * Produces a lazy sequence: the initializer supplies the first element, and each later element is
 * the transform applied to the previous one. The sequence ends at the first null result. Each call
 * to iterator creates a new iterator whose first step calls the initializer again.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

final class LazySequence<T> implements IterableSource<T> {
    private final ResultSupplier<T> initializer;
    private final Transform<T, T> transform;

    public LazySequence(ResultSupplier<? extends T> initializer, Transform<? super T, ? extends T> transform) {
        Intrinsics.checkNotNullParameter(initializer, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(transform, StringDecoder2.decode(""));
        this.initializer = (ResultSupplier<T>) initializer;
        this.transform = (Transform<T, T>) transform;
    }

    public static final Transform getTransform(LazySequence sequence) {
        return sequence.transform;
    }

    public static final ResultSupplier getInitializer(LazySequence sequence) {
        return sequence.initializer;
    }

    @Override
    public Iterator<T> iterator() {
        final class SequenceIterator implements Iterator<T>, Marker2 {
            private T currentValue;
            private int state = -2; // -2: not started, -1: next item not computed yet, 0: done, 1: next item ready.

            SequenceIterator() {
            }

            /**
             * Example: the initializer yields 1 and the transform returns x+1 while x is below 3,
             * then null. The iterator yields 1, 2 and 3, then reports done.
             */
            private final void computeNext() {
                Object result;
                if (state == -2) {
                    result = LazySequence.getInitializer(LazySequence.this).invoke();
                } else {
                    Transform transform = LazySequence.getTransform(LazySequence.this);
                    T t = currentValue;
                    Intrinsics.checkNotNull(t);
                    result = transform.invoke(t);
                }

                currentValue = (T) result;
                // A null result sets state 0, and state never leaves 0, so no transform call
                // follows the end.
                state = result == null ? 0 : 1;
            }

            @Override
            public boolean hasNext() {
                // Computes only when state is negative, so calling hasNext and then next evaluates
                // each element only once.
                if (state < 0) {
                    computeNext();
                }
                return state == 1;
            }

            @Override
            public T next() {
                if (state < 0) {
                    computeNext();
                }
                if (state == 0) {
                    throw new NoSuchElementException();
                }
                final T v = currentValue;
                Intrinsics.checkNotNull(v, StringDecoder2.decode(""));
                // Marks the value as consumed, so the next hasNext or next applies the transform
                // to it.
                state = -1;
                return (T) v;
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException(StringDecoder2.decode(""));
            }
        }

        return new SequenceIterator();
    }
}
