/*
 * Helpers that turn a suspending block into a coroutine ready to start, and that intercept a
 * continuation. intercepted asks a BaseContinuationImpl for its intercepted form and returns any
 * other continuation as it is. The two createCoroutineUnintercepted overloads take a block with a
 * receiver and a block without one. Each reuses the block's own create when the block is a
 * BaseContinuationImpl, and otherwise wraps the block in a two-state BaseContinuationImpl.
 */
package unnamed;

// Kotlin IntrinsicsJvm: creating a coroutine from a suspending function, and intercepting it.
public final class CoroutineIntrinsicsJvm {
    private CoroutineIntrinsicsJvm() {
    }

    @SuppressWarnings("unchecked")
    public static <T> Continuation<T> intercepted(Continuation<T> continuation) {
        return continuation instanceof BaseContinuationImpl ? (Continuation<T>) (Continuation<?>) ((BaseContinuationImpl) continuation).intercepted() : continuation;
    }

    // A coroutine that, once resumed, runs block(receiver) and hands its result to completion.
    @SuppressWarnings("unchecked")
    public static <R, T> Continuation<Sentinel> createCoroutineUnintercepted(
            final Callback2<? super R, ? super Continuation<? super T>, ?> block, final R receiver, Continuation<? super T> completion) {
        if (block instanceof BaseContinuationImpl) {
            // create builds a fresh instance bound to receiver and completion, so the block object
            // itself is never resumed.
            return (Continuation<Sentinel>) ((BaseContinuationImpl) block).create(receiver, completion);
        }
        return (Continuation<Sentinel>) (Continuation<?>) new BaseContinuationImpl(completion) {
            private int label;

            @Override
            protected Object invokeSuspend(Object result) {
                // The first resume, at label 0, rethrows a failed result, then runs the block with
                // this wrapper as its continuation. If the block suspends, its later resumption
                // arrives at label 1, and that result is returned to completion. Any further
                // resume throws.
                switch (this.label) {
                    case 0:
                        this.label = 1;
                        // throwOnFailure rethrows a failure passed in as the result, so a
                        // coroutine started with an exception never runs the block.
                        ResultKt2.throwOnFailure(result);
                        return ((Callback2) block).invoke(receiver, this);
                    case 1:
                        this.label = 2;
                        ResultKt2.throwOnFailure(result);
                        return result;
                    default:
                        throw new IllegalStateException("This coroutine had already completed");
                }
            }
        };
    }

    @SuppressWarnings("unchecked")
    public static <T> Continuation<Sentinel> createCoroutineUnintercepted(
            final Transform<? super Continuation<? super T>, ?> block, Continuation<? super T> completion) {
        if (block instanceof BaseContinuationImpl) {
            return (Continuation<Sentinel>) ((BaseContinuationImpl) block).create(completion);
        }
        return (Continuation<Sentinel>) (Continuation<?>) new BaseContinuationImpl(completion) {
            private int label;

            @Override
            protected Object invokeSuspend(Object result) {
                switch (this.label) {
                    case 0:
                        this.label = 1;
                        ResultKt2.throwOnFailure(result);
                        // Same state machine as above, but the block is called with only the
                        // continuation.
                        return ((Transform) block).invoke(this);
                    case 1:
                        this.label = 2;
                        ResultKt2.throwOnFailure(result);
                        return result;
                    default:
                        throw new IllegalStateException("This coroutine had already completed");
                }
            }
        };
    }
}
