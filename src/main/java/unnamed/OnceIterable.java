/*
 * Stores the wrapped source in an AtomicReference and swaps in null on the first iterator call.
 * Exactly one caller, even among concurrent ones, gets the real iterator; every later call throws
 * IllegalStateException.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Hands out the wrapped source's iterator only once.
 */
public final class OnceIterable<T> implements IterableSource<T> {
    private final AtomicReference<IterableSource<T>> source;

    @SuppressWarnings("unchecked")
    public OnceIterable(IterableSource<? extends T> sequence) {
        Checks.checkParameterNotNull(sequence, StringDecoder2.decode(""));
        // The unchecked cast holds because the source is only read, to produce elements that are
        // all instances of T.
        this.source = new AtomicReference<>((IterableSource<T>) sequence);
    }

    @Override // unnamed.IterableSource
    public Iterator<T> iterator() {
        IterableSource<T> andSet = this.source.getAndSet(null);
        if (andSet != null) {
            return andSet.iterator();
        }
        throw new IllegalStateException(StringDecoder2.decode(""));
    }
}
