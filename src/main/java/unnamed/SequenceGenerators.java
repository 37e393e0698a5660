/*
 * Both builders return lazily evaluated sequences; nothing is pulled until the sequence is
 * iterated.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;

// Kotlin SequencesKt builders under the name SequenceGenerators: Iterator.asSequence() and
// generateSequence(seed, nextFunction).
final class SequenceGenerators {
    private SequenceGenerators() {
    }

    public static <T> IterableSource<T> asSequence(final Iterator<T> iterator) {
        // The sequence is backed by the one given iterator, and the wrapper is what guards against
        // iterating it a second time.
        return OnceSequences.wrapOnceSequence(() -> iterator);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static IterableSource iterateSequence(final Object seed, Transform nextFunction) {
        // A null seed gives an empty sequence, and nextFunction is never called.
        if (seed == null) {
            return () -> Collections.emptyIterator();
        }
        return new LazySequence(() -> seed, nextFunction);
    }
}
