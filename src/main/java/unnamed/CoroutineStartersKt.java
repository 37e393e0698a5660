package unnamed;

public final class CoroutineStartersKt {

    public static final <T, R> Object runWithReceiver(final ResumableContinuation2<? super T> $this$runWithReceiver, R receiver$iv,
                                                      final Callback2<? super R, ? super ContinuationHandle<? super T>, ?> block) {
        try {
            Object a;
            try {
                if (block == null) {
                    throw new NullPointerException(StringDecoder.decode(""));
                }
                a = ((Callback2) FunctionTypeChecks.asFunctionOfArity(block, 2)).invoke(receiver$iv, $this$runWithReceiver);
            } catch (Throwable t) {
                a = new HandledThrowable(t, false, 2, null);
            }
            if (a != CoroutineHelpersKt.getSentinel()) {
                Object state = $this$runWithReceiver.tryResume(a);
                if (state != JobStates.PENDING) {
                    if (state instanceof HandledThrowable) {
                        throw ((HandledThrowable) state).exception;
                    }
                    return JobStates.unwrapNullable(state);
                }
            }
            return CoroutineHelpersKt.getSentinel();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static final <R, T> void startCoroutine(final Callback2<? super R, ? super ContinuationHandle<? super T>, ?> $this$startCoroutine, final R receiver, final ContinuationHandle<? super T> completion) {
        final ContinuationHandle completion2 = FlowExtKt.probeCoroutineCreated(completion);
        Object a;
        try {
            final CoroutineContext context = completion.getContext();
            final Object newContext = CoroutineContextHelper.newContext(context, null);
            try {
                if ($this$startCoroutine == null) {
                    throw new NullPointerException(StringDecoder.decode(""));
                }
                a = ((Callback2) FunctionTypeChecks.asFunctionOfArity($this$startCoroutine, 2)).invoke(receiver, completion2);
            }
            finally {
                CoroutineContextHelper.restoreContext(context, newContext);
            }
        }
        catch (Throwable t) {
            final Outcome.Companion companion2 = Outcome.INSTANCE;
            a = ResultKt2.createFailure(t);
            completion2.resumeWith(Outcome.of(a));
            return;
        }
        if (a == CoroutineHelpersKt.getSentinel()) {
            return;
        }
        final Outcome.Companion companion = Outcome.INSTANCE;
        completion2.resumeWith(Outcome.of(a));
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
