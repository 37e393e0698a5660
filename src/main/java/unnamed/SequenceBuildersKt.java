/*
 * Static entry points, each passing its arguments unchanged to SequenceGenerators, OnceSequences
 * or the IterableUtilsKt superclass, and returning that call's result.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class SequenceBuildersKt extends IterableUtilsKt {
    public static IterableSource asSequence(Iterator receiver$0) {
        return SequenceGenerators.asSequence(receiver$0);
    }

    public static IterableSource wrapOnceSequence(IterableSource receiver$0) {
        return OnceSequences.wrapOnceSequence(receiver$0);
    }

    /**
     * Passes the seed and the next-value transform on to SequenceGenerators.
     */
    public static IterableSource iterateSequence(Object initialValue, Transform getNextValue) {
        return SequenceGenerators.iterateSequence(initialValue, getNextValue);
    }

    public static List toList(LazySequence receiver$0) {
        return IterableUtilsKt.toList(receiver$0);
    }

    public static Iterable asIterable(LazySequence receiver$0) {
        return IterableUtilsKt.asIterable(receiver$0);
    }

    public static int indexOf(LazySequence receiver$0, Object element) {
        return IterableUtilsKt.indexOf(receiver$0, element);
    }
}
