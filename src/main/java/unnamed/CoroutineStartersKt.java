/*
 * Runs a two-argument block with a receiver and a continuation. runWithReceiver calls the block
 * inline and wraps a throw into HandledThrowable. It passes any non-suspended result to
 * makeCompleting, then returns the new state or rethrows a recorded exception. startCoroutine
 * calls the block under the completion's thread context. It resumes the completion with the value
 * or the failure, unless the block suspended.
 */
package unnamed;

public final class CoroutineStartersKt {

    public static final <T, R> Object runWithReceiver(final ResumableContinuation2<? super T> $this$runWithReceiver, R receiver$iv,
                                                      final Callback2<? super R, ? super Continuation<? super T>, ?> block) {
        try {
            Object a;
            try {
                if (block == null) {
                    throw new NullPointerException(StringDecoder.decode(""));
                }
                // asFunctionOfArity checks that the block takes two arguments before it is called.
                a = ((Callback2) FunctionTypeChecks.asFunctionOfArity(block, 2)).invoke(receiver$iv, $this$runWithReceiver);
            } catch (Throwable t) {
                // A thrown exception becomes a HandledThrowable, so it passes through
                // makeCompleting like a normal result.
                a = new HandledThrowable(t, false, 2, null);
            }
            // The sentinel means the block suspended, so nothing is completed and the sentinel is
            // returned.
            if (a != CoroutineHelpersKt.getSentinel()) {
                Object state = $this$runWithReceiver.makeCompleting(a);
                // The state StateSymbols.EMPTY_TEXT also ends in returning the sentinel.
                if (state != StateSymbols.EMPTY_TEXT) {
                    if (state instanceof HandledThrowable) {
                        throw ((HandledThrowable) state).exception;
                    }
                    return state;
                }
            }
            return CoroutineHelpersKt.getSentinel();
        } catch (Throwable undeclared) {
            // sneakyThrow rethrows checked throwables unchanged, without wrapping them.
            throw sneakyThrow(undeclared);
        }
    }

    public static final <R, T> void startCoroutine(final Callback2<? super R, ? super Continuation<? super T>, ?> $this$startCoroutine, final R receiver, final Continuation<? super T> completion) {
        final Continuation completion2 = completion;
        Object a;
        try {
            final CoroutineContext context = completion.getContext();
            final Object newContext = ThreadContexts.updateThreadContext(context, null);
            try {
                if ($this$startCoroutine == null) {
                    throw new NullPointerException(StringDecoder.decode(""));
                }
                a = ((Callback2) FunctionTypeChecks.asFunctionOfArity($this$startCoroutine, 2)).invoke(receiver, completion2);
            }
            finally {
                // Runs in finally, so the thread context is restored even when the block throws.
                ThreadContexts.restoreThreadContext(context, newContext);
            }
        }
        catch (Throwable t) {
            final Result.Companion companion2 = Result.Companion;
            // The failure is delivered to the completion, not thrown to the caller.
            a = ResultKt2.createFailure(t);
            completion2.resumeWith(Result.of(a));
            return;
        }
        if (a == CoroutineHelpersKt.getSentinel()) {
            return;
        }
        final Result.Companion companion = Result.Companion;
        completion2.resumeWith(Result.of(a));
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
