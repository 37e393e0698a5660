/*
 * Calls EventManager.reportEvents every 300000 ms (five minutes) for as long as its scope stays
 * active. enterMain starts this coroutine at most once. The scope passed to create is kept in a
 * field so it survives suspension. Label 1 marks a resume after the delay, which performs that
 * cycle's report before the loop checks the scope again.
 */
package unnamed;

@DebugMetadata(c = "com.callevex.resea.data.offercpl.OfferCPLDataManager$enterMain$1", f = "OfferCPLDataManager.kt", l = {117}, m = "invokeSuspend")
final class EnterMainContinuation extends ArityLambda implements Callback2<ContextProvider, Continuation<? super Sentinel>, Object> {
    private Object scope;
    int label;

    EnterMainContinuation(Continuation<? super EnterMainContinuation> c) {
        super(2, (Continuation) c);
    }

    @Override
    public Continuation<Sentinel> create(Object value, Continuation<?> completion) {
        EnterMainContinuation continuation = new EnterMainContinuation((Continuation) completion);
        continuation.scope = value;
        return (Continuation<Sentinel>) (Continuation) continuation;
    }

    @Override
    public Object invoke(ContextProvider p1, Continuation<? super Sentinel> p2) {
        return ((EnterMainContinuation) (Object) this.create(p1, p2)).invokeSuspend(Sentinel.instance);
    }

    @Override
    public Object invokeSuspend(Object param) {
        Object suspended = LambdaWrapper.getSentinel();
        int state = this.label;
        ContextProvider currentScope;
        if (state != 0) {
            // Only labels 0 and 1 exist; any other value means the body was resumed wrongly.
            if (state != 1) {
                throw new IllegalStateException(Strings2.decodeString(""));
            }
            currentScope = (ContextProvider) this.scope;
            ResultKt2.throwOnFailure(param);
            // A suspended delay resumes here, so this is the report the loop body would have made
            // had the delay finished without suspending.
            EventManager.reportEvents$default(EventManager.instance, null, 1, null);
        } else {
            ResultKt2.throwOnFailure(param);
            currentScope = (ContextProvider) this.scope;
        }

        // Reload the event config every five minutes while the scope is active
        while (ScopeHelperKt.isActive(currentScope)) {
            // This object is its own continuation, so the scope and the label must be stored
            // before delay can suspend; state 1 reads the scope back from the field.
            this.scope = currentScope;
            this.label = 1;
            if (DelayKt.delay(300000L, this) == suspended) {
                return suspended;
            }
            EventManager.reportEvents$default(EventManager.instance, null, 1, null);
        }
        return Sentinel.instance;
    }
}
