package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

// Kotlin constrainOnce() under the name OnceSequences: a sequence that may be iterated only once.
final class OnceSequences {
    private OnceSequences() {
    }

    public static <T> IterableSource<T> wrapOnceSequence(IterableSource<T> sequence) {
        final AtomicReference<IterableSource<T>> source = new AtomicReference<>(sequence);
        return () -> {
            IterableSource<T> once = source.getAndSet(null);
            if (once == null) {
                throw new IllegalStateException("This sequence can be consumed only once.");
            }
            return once.iterator();
        };
    }
}
