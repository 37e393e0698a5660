/*
 * Starts coroutines. launch and async merge the scope's context with the given one, pick an eager
 * or lazy coroutine by start mode, and let invokeWith run the block. The mask-taking variants fill
 * skipped arguments with defaults. withContext runs a block under the caller's context plus the
 * given one through a DispatchedCoroutine. Its decision flag settles whether the caller gets the
 * value at once or is resumed later through its dispatcher.
 */
package unnamed;

// kotlinx Builders.common: launch, async and withContext.
public final class BuildersImpl {
    private BuildersImpl() {
    }

    public static Job launch(ContextProvider scope, CoroutineContext context, CoroutineStart start,
            Callback2<? super ContextProvider, ? super Continuation<? super Sentinel>, ?> block) {
        CoroutineContext newContext = CoroutineUtilsKt2.newCoroutineContext(scope, context);
        // A lazy start keeps the block in a LazyStandaloneCoroutine, created inactive, until
        // onStart. Otherwise the coroutine is active from creation.
        AbstractContinuation<Sentinel> coroutine = start.isLazy()
                ? new LazyStandaloneCoroutine(newContext, block) : new StandaloneCoroutine(newContext, true);
        coroutine.invokeWith(start, coroutine, block);
        return coroutine;
    }

    public static Job launchDefault(ContextProvider scope, CoroutineContext context, CoroutineStart start, Callback2 block, int mask, Object marker) {
        // Bit 1 of mask means the context was omitted and becomes EmptyCoroutineContext. Bit 2
        // means start was omitted and becomes DEFAULT. marker is not read.
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return launch(scope, context, start, block);
    }

    public static <T> Collector<T> async(ContextProvider scope, CoroutineContext context, CoroutineStart start,
            Callback2<? super ContextProvider, ? super Continuation<? super T>, ?> block) {
        CoroutineContext newContext = CoroutineUtilsKt2.newCoroutineContext(scope, context);
        // As in launch, a lazy start defers the block to the onStart of LazyDeferredCoroutine.
        BufferedSingleSubscriber<T> coroutine = start.isLazy()
                ? new LazyDeferredCoroutine<>(newContext, block) : new BufferedSingleSubscriber<>(newContext, true);
        coroutine.invokeWith(start, coroutine, block);
        return coroutine;
    }

    public static Collector asyncDefault(ContextProvider scope, CoroutineContext context, CoroutineStart start, Callback2 block, int mask, Object marker) {
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return async(scope, context, start, block);
    }

    // Runs block in context (usually on another dispatcher) and suspends the caller until it ends.
    public static <T> Object withContext(CoroutineContext context,
            Callback2<? super ContextProvider, ? super Continuation<? super T>, ?> block, Continuation<? super T> continuation) {
        CoroutineContext oldContext = continuation.getContext();
        CoroutineContext newContext = oldContext.plus(context);
        // If the merged context's job is no longer active, ensureActive throws before the block is
        // started.
        Job job = newContext.get(Job.KEY);
        if (job != null) {
            CoroutineJobKt.ensureActive(job);
        }
        DispatchedCoroutine<T> coroutine = new DispatchedCoroutine<>(newContext, continuation);
        CoroutineStart.DEFAULT.invoke(block, coroutine, coroutine);
        // The answer is either EmptyValue.INSTANCE, meaning the caller suspends and is resumed
        // when the block ends, or the block's value when the block already finished.
        return coroutine.getResult();
    }

    // The coroutine of launch: an exception nobody handles goes to the context's handler.
    static class StandaloneCoroutine extends AbstractContinuation<Sentinel> {
        StandaloneCoroutine(CoroutineContext parentContext, boolean active) {
            super(parentContext, true, active);
        }

        @Override
        protected boolean handleJobException(Throwable exception) {
            // Returning true marks the exception as dealt with once it has gone to the context's
            // handler.
            CoroutineExceptionHandlers.handleUncaught(getContext(), exception);
            return true;
        }
    }

    static final class LazyStandaloneCoroutine extends StandaloneCoroutine {
        private Callback2 block;

        LazyStandaloneCoroutine(CoroutineContext parentContext, Callback2 block) {
            super(parentContext, false);
            this.block = block;
        }

        @Override
        protected void onStart() {
            // The block is cleared before it runs, so a repeated onStart cannot start it a second
            // time.
            Callback2 body = this.block;
            this.block = null;
            if (body != null) {
                CoroutineStart.DEFAULT.invoke(body, this, this);
            }
        }
    }

    static final class LazyDeferredCoroutine<T> extends BufferedSingleSubscriber<T> {
        private Callback2 block;

        LazyDeferredCoroutine(CoroutineContext parentContext, Callback2 block) {
            super(parentContext, false);
            this.block = block;
        }

        @Override
        protected void onStart() {
            // Same one-shot start as LazyStandaloneCoroutine, for a coroutine that yields a
            // deferred value.
            Callback2 body = this.block;
            this.block = null;
            if (body != null) {
                CoroutineStart.DEFAULT.invoke(body, this, this);
            }
        }
    }

    // kotlinx DispatchedCoroutine: the coroutine of withContext. Whichever comes second, the end
    // of the block or the caller's getResult(), decides whether the caller suspends.
    static final class DispatchedCoroutine<T> extends AbstractContinuation<T> {
        /**
         * decision leaves UNDECIDED at most once, to SUSPENDED or RESUMED, each change under this
         * object's lock.
         */
        private static final int UNDECIDED = 0;
        private static final int SUSPENDED = 1;
        private static final int RESUMED = 2;

        private final Continuation<? super T> uCont;
        private int decision = UNDECIDED;

        DispatchedCoroutine(CoroutineContext context, Continuation<? super T> uCont) {
            super(context, true, true);
            this.uCont = uCont;
        }

        private synchronized boolean trySuspend() {
            if (decision == UNDECIDED) {
                decision = SUSPENDED;
                return true;
            }
            return false;
        }

        private synchronized boolean tryResume() {
            if (decision == UNDECIDED) {
                decision = RESUMED;
                return true;
            }
            return false;
        }

        @Override
        protected void completeResult(Object state) {
            // Completion reported by the job machinery is routed to onResumed.
            onResumed(state);
        }

        @Override
        protected void onResumed(Object state) {
            // If the block ends before getResult is called, the decision becomes RESUMED and
            // getResult picks up the state itself. Otherwise the caller has already suspended, and
            // it is resumed with the result through its intercepted (dispatched) continuation.
            if (tryResume()) {
                return;
            }
            CancellableResumeKt.resumeCancellableWith(CoroutineIntrinsicsJvm.intercepted((Continuation<Object>) uCont), toResult(state), null);
        }

        Object getResult() {
            // Reached before the block ends: mark SUSPENDED and return the suspension marker.
            // Reached after completion: a failure is rethrown in the caller and a value is
            // returned.
            if (trySuspend()) {
                return EmptyValue.INSTANCE;
            }
            Object state = getCompletedInternal();
            if (state instanceof HandledThrowable) {
                ResultKt2.throwOnFailure(ResultKt2.createFailure(((HandledThrowable) state).exception));
            }
            return state;
        }

        private static Object toResult(Object state) {
            // HandledThrowable states become failure results for resumeWith; other states pass
            // through as values.
            return state instanceof HandledThrowable ? ResultKt2.createFailure(((HandledThrowable) state).exception) : state;
        }
    }
}
