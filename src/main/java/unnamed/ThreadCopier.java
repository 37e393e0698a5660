/*
 * Fold step newContext uses when a context holds two or more stores. For each StateStore it
 * records the store and the value from select on the queue's target context, then hands the same
 * queue on.
 */
package unnamed;

final class ThreadCopier extends LambdaBase<DeferredInvocationQueue> implements Callback2<DeferredInvocationQueue, CoroutineContext.Element2, DeferredInvocationQueue> {
    public static final ThreadCopier INSTANCE = new ThreadCopier();

    ThreadCopier() {
        super(2);
    }

    @Override
    public final DeferredInvocationQueue invoke(DeferredInvocationQueue threadState, CoroutineContext.Element2 element) {
        if (element instanceof StateStore) {
            StateStore storeKey = (StateStore) element;
            threadState.add(storeKey, storeKey.select(threadState.target));
        }
        // Elements that are not stores leave the queue untouched.
        return threadState;
    }
}
