/*
 * Blocks a thread until a coroutine completes and returns its result. awaitResult parks the caller
 * in a loop and leaves it on interrupt or on completion; the optional dispatcher supplies the park
 * timeout. afterCompletion unparks the stored thread when completion happens on a different
 * thread. During the wait a use count is held on the dispatcher and released in a finally block. A
 * completed state that is a HandledThrowable is thrown rather than returned.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

final class BlockingResultWaiter<T> extends AbstractCoroutine<T> {
    private final Thread blockingThread;
    private final CoroutineDispatcherBase timeoutSource;

    public BlockingResultWaiter(CoroutineContext callerContext, Thread blockingThread, CoroutineDispatcherBase timeoutSource) {
        super(callerContext, true, true);
        this.blockingThread = blockingThread;
        this.timeoutSource = timeoutSource;
    }

    @Override
    protected boolean isScopedCoroutine() {
        return true;
    }

    @Override
    protected void afterCompletion(Object proposedUpdate) {
        // When completion runs on the blocking thread itself, that thread is not parked, so no
        // unpark is needed.
        if (!IntrinsicChecks.areEqual(Thread.currentThread(), this.blockingThread)) {
            Thread thread = this.blockingThread;
            EmptyContextProvider.getEmptyContext();
            LockSupport.unpark(thread);
        }
    }

    public final T awaitResult() {
        try {
            EmptyContextProvider.getEmptyContext();
            HandledThrowable handled;
            try {
                CoroutineDispatcherBase eventLoop = this.timeoutSource;
                handled = null;
                if (eventLoop != null) {
                    // Raises the dispatcher's use count for the duration of the wait; the finally
                    // block below lowers it on every exit, including the interrupt path.
                    CoroutineDispatcherBase.incrementUseCount$default(eventLoop, false, 1, null);
                }
                try {
                    while (true) {
                        // Thread.interrupted also clears the flag; the coroutine is cancelled with
                        // the same InterruptedException that is then thrown.
                        if (Thread.interrupted()) {
                            InterruptedException cause = new InterruptedException();
                            cancelCoroutine(cause);
                            throw cause;
                        }
                        CoroutineDispatcherBase source = this.timeoutSource;
                        // With no dispatcher, the park has no practical time limit and ends only
                        // on unpark, interrupt or a spurious wakeup.
                        long nanos = source == null ? Long.MAX_VALUE : source.getTimeoutNanos();
                        // Completion is checked just before parking; an unpark that arrives before
                        // park makes the next park return at once, so a completion in between is
                        // not missed.
                        if (isCompleted()) {
                            break;
                        }
                        EmptyContextProvider.getEmptyContext();
                        LockSupport.parkNanos(this, nanos);
                    }
                } finally {
                    CoroutineDispatcherBase source = this.timeoutSource;
                    if (source != null) {
                        CoroutineDispatcherBase.decrementUseCount$default(source, false, 1, null);
                    }
                }
            } finally {
                EmptyContextProvider.getEmptyContext();
            }
            Object state = JobStates.unboxState(getCompletedInternal());
            if (state instanceof HandledThrowable) {
                handled = (HandledThrowable) state;
            }
            if (handled != null) {
                throw handled.exception;
            }
            // Unchecked cast: any completed state that is not a HandledThrowable is returned as T.
            return (T) state;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
