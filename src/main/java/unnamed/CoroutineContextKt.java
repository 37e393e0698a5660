/*
 * Saves and restores per-thread values carried by StateStore elements of a CoroutineContext.
 * countElements folds the context to 0 when there is no store, to the lone store itself when there
 * is one, and to a count when there are more. newContext uses that result to select new values and
 * returns an object that restoreContext takes back unchanged. Empty marks the no-store case, so
 * restoring it does nothing.
 */
package unnamed;

public final class CoroutineContextKt {
    private static final Callback2<Object, CoroutineContext.Element2, Object> countFolder = CountingFolder.INSTANCE;
    public static final SentinelValue Empty = new SentinelValue(StringDecoder2.decode(""));
    private static final Callback2<DeferredInvocationQueue, CoroutineContext.Element2, DeferredInvocationQueue> threadCopyFolder = ThreadCopier.INSTANCE;
    private static final Callback2<StateStore<?>, CoroutineContext.Element2, StateStore<?>> findFirstFolder = ElementFinder.INSTANCE;

    public static final Object newContext(CoroutineContext context, Object oldValue) {
        // A non-null second argument, such as an earlier countElements result, skips the fold.
        Object countOrElement = oldValue != null ? oldValue : countElements(context);
        // Reference equality with Integer.valueOf(0) holds because small boxed Integers are
        // cached, so the zero from the fold is the same object.
        if (countOrElement == Integer.valueOf(0)) {
            return Empty;
        }
        if (countOrElement instanceof Integer) {
            // Two or more stores: each store's selected value is collected into a queue sized by
            // the count.
            return context.fold(new DeferredInvocationQueue(context, ((Number) countOrElement).intValue()), threadCopyFolder);
        }
        // Exactly one store: here the fold returned the element itself.
        return ((StateStore) countOrElement).select(context);
    }

    public static final Object countElements(CoroutineContext context) {
        Object obj = context.fold(0, countFolder);
        Intrinsics.checkNotNull(obj);
        return obj;
    }

    public static final void restoreContext(CoroutineContext context, Object oldValue) {
        if (oldValue == Empty) {
            return;
        }
        if (oldValue instanceof DeferredInvocationQueue) {
            ((DeferredInvocationQueue) oldValue).invokeAll(context);
            return;
        }
        // A single store: the first StateStore in fold order gets oldValue back, and a context
        // without one throws.
        StateStore storeKey = (StateStore) context.fold(null, findFirstFolder);
        if (storeKey != null) {
            storeKey.update(context, oldValue);
            return;
        }
        throw new NullPointerException(StringDecoder2.decode(""));
    }
}
