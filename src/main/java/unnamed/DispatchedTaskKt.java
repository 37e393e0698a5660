/*
 * Decides how a DispatchedTask resumes its delegate continuation. dispatchResume either resumes it
 * in the calling thread, hands the task to the continuation's dispatcher, or runs it on the
 * thread's unconfined event loop. resumeInternal turns the task's state into a success or failure
 * result and resumes the continuation with it; in shared mode it switches the thread context
 * around that resume.
 */
package unnamed;

public final class DispatchedTaskKt {
    /**
     * If an unconfined loop is already running, the task is queued on it rather than run now, so
     * nested resumes do not recurse. Otherwise this call owns the loop: it resumes the task and
     * then drains queued events until processUnconfinedEvent returns false.
     */
    private static final void runUnconfinedEventLoop(DispatchedTask<?> receiver) {
        EventLoop coroutineDispatcherBase = ThreadLocalEventLoop.INSTANCE.getEventLoop();
        if (coroutineDispatcherBase.isUnconfinedLoopActive()) {
            coroutineDispatcherBase.dispatchUnconfined(receiver);
            return;
        }
        // The use count is raised here and lowered once on every exit: after a normal run or a
        // handled failure, or just before rethrowing when handleFatalException itself throws.
        coroutineDispatcherBase.incrementUseCount(true);
        try {
            DispatchedTaskKt.resumeInternal((DispatchedTask) receiver, receiver.getDelegate(), true);
            do {
            } while (coroutineDispatcherBase.processUnconfinedEvent());
        } catch (Throwable th) {
            try {
                receiver.handleFatalException(th, null);
            } catch (Throwable th2) {
                coroutineDispatcherBase.decrementUseCount(true);
                throw th2;
            }
        }
        coroutineDispatcherBase.decrementUseCount(true);
    }

    /**
     * Takes the task's state exactly once. An exceptional result wins and becomes a failure
     * result; otherwise the successful value is used. When shared is set, the continuation must be
     * a DispatchedContinuation.
     */
    public static final <T> void resumeInternal(DispatchedTask<? super T> receiver, CoroutineContinuation<? super T> continuation, boolean shared) {
        Object result;
        Object state = receiver.takeState();
        Throwable uncaughtExceptionInternalState = receiver.getExceptionalResult(state);
        if (uncaughtExceptionInternalState != null) {
            result = ResultOps.createFailure(uncaughtExceptionInternalState);
        } else {
            result = receiver.getSuccessfulResult(state);
        }
        Object outcome = ResultValue.of(result);
        if (shared) {
            DispatchedContinuation dispatchedContinuation = (DispatchedContinuation) continuation;
            CoroutineContext context = dispatchedContinuation.b_N0.getContext();
            // Switches the thread context for the resume. The finally block restores it unless a
            // probe result exists and reports that it cannot be restored yet.
            Object newContext = ThreadContexts.updateThreadContext(context, dispatchedContinuation.countOrElement);
            ThreadContextState<?> threadContextState = newContext != ThreadContexts.Empty ? CoroutineUtilsKt2.probeCoroutineResumed(dispatchedContinuation.b_N0, context, newContext) : null;
            try {
                dispatchedContinuation.b_N0.resumeWith(outcome);
            } finally {
                if (threadContextState == null || threadContextState.canRestore()) {
                    ThreadContexts.restoreThreadContext(context, newContext);
                }
            }
        } else {
            continuation.resumeWith(outcome);
        }
    }

    /**
     * Modes 1 and 2 count as cancellable, and 2 is also the only direct mode.
     */
    public static final boolean isCancellableMode(int i) {
        return i == 1 || i == 2;
    }

    public static final boolean isDirectMode(int i) {
        return i == 2;
    }

    /**
     * Dispatches only when i is not 4, the delegate is a DispatchedContinuation, and i agrees with
     * the task's resumeMode on cancellability. For example, resumeMode 0 with i 1 resumes in the
     * calling thread. When the dispatcher needs no dispatch for the context, the task runs on the
     * unconfined loop instead.
     */
    public static final <T> void dispatchResume(DispatchedTask<? super T> receiver, int i) {
        CoroutineContinuation<? super T> continuation = receiver.getDelegate();
        boolean canDispatch = true;
        boolean shared = i == 4;
        if (shared || !(continuation instanceof DispatchedContinuation) || DispatchedTaskKt.isCancellableMode(i) != DispatchedTaskKt.isCancellableMode(receiver.resumeMode)) {
            canDispatch = false;
        }
        if (!canDispatch) {
            DispatchedTaskKt.resumeInternal(receiver, continuation, shared);
            return;
        }
        CoroutineDispatcher coroutineDispatcher = ((DispatchedContinuation) continuation).dispatcher;
        CoroutineContext context = continuation.getContext();
        if (coroutineDispatcher.isDispatchNeeded(context)) {
            coroutineDispatcher.dispatch(context, receiver);
        } else {
            DispatchedTaskKt.runUnconfinedEventLoop(receiver);
        }
    }
}
