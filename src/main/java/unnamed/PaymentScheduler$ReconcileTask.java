/*
 * Kotlin suspend-lambda class with no suspension points. create makes a fresh copy bound to the
 * caller's completion, and invoke runs that copy's invokeSuspend. The body calls into
 * PaymentScheduler once and returns Sentinel.instance.
 */
package unnamed;

// Coroutine body of PaymentScheduler.startSync: runs PaymentScheduler.reconcileRecordsStatic on the IO dispatcher.
final class PaymentScheduler$ReconcileTask extends ArityLambda implements Callback2<ContextProvider, Continuation<? super Sentinel>, Object> {
    int label;

    PaymentScheduler$ReconcileTask(Continuation<? super PaymentScheduler$ReconcileTask> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Sentinel> create(Object value, Continuation<?> completion) {
        return (Continuation<Sentinel>) (Continuation) new PaymentScheduler$ReconcileTask((Continuation) completion);
    }

    @Override
    public final Object invoke(ContextProvider scope, Continuation<? super Sentinel> completion) {
        return ((PaymentScheduler$ReconcileTask) (Object) create(scope, completion)).invokeSuspend(Sentinel.instance);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineHelpersKt.getSentinel();
        // label stays 0 because the body never suspends. Any other value means the state machine
        // was resumed out of order, so it throws.
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder2.decode(""));
        }
        // Rethrows a failure passed in as the result before any work is done.
        ResultKt2.throwOnFailure(result);
        PaymentScheduler.reconcileRecordsStatic(PaymentScheduler.INSTANCE);
        return Sentinel.instance;
    }
}
