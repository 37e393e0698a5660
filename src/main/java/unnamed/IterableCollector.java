package unnamed;

import java.util.Iterator;

/**
 * Receives values one at a time or all at once from an iterator or an {@link IterableSource}.
 */
public abstract class IterableCollector<T> {
    public abstract Object emitFrom(Iterator<? extends T> collector, Continuation<? super Unit> continuation);

    public final Object emitFromSource(IterableSource<? extends T> collector, Continuation<? super Unit> continuation) {
        Object result = emitFrom(collector.iterator(), continuation);
        // Hand the suspension marker back unchanged
        if (result == CoroutineHelpersKt.getSentinel()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public abstract Object emit(T value, Continuation<? super Unit> continuation);
}
