/*
 * Clears the shared task states at the end of the task-state pass, running on the IO dispatcher.
 * It sets the observable task states to a new empty list and, when a callback was supplied, passes
 * that callback a separate empty list. There is a single state, so create copies the callback into
 * a fresh instance and invoke runs it once with label 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

@DebugMetadata(c = "", f = "OfferCPLDataManager.kt", l = {}, m = "invokeSuspend")
final class DeliverEmptyOffersContinuation extends ArityLambda implements Callback2<ContextProvider, Continuation<? super Sentinel>, Object> {
    final Transform<List<AnalyticsEvent>, Sentinel> callback;
    int label;

    DeliverEmptyOffersContinuation(Transform<? super List<AnalyticsEvent>, Sentinel> callback, Continuation<? super DeliverEmptyOffersContinuation> c) {
        super(2, (Continuation) c);
        this.callback = (Transform<List<AnalyticsEvent>, Sentinel>) (Transform) callback;
    }

    @Override
    public Continuation<Sentinel> create(Object value, Continuation<?> completion) {
        return (Continuation<Sentinel>) (Continuation) new DeliverEmptyOffersContinuation(this.callback, (Continuation) completion);
    }

    @Override
    public Object invoke(ContextProvider p1, Continuation<? super Sentinel> p2) {
        return ((DeliverEmptyOffersContinuation) (Object) this.create(p1, p2)).invokeSuspend(Sentinel.instance);
    }

    @Override
    public Object invokeSuspend(Object param) {
        LambdaWrapper.getSentinel();
        // The label is never advanced here, so resuming with a nonzero label is an invalid state.
        if (this.label != 0) {
            throw new IllegalStateException(Strings2.decodeString(""));
        } else {
            ResultKt2.throwOnFailure(param);
            OfferCplDataManager.INSTANCE.getTaskStates().setValue(new ArrayList<>());
            Transform<List<AnalyticsEvent>, Sentinel> callback = this.callback;
            // The callback is null when loadTaskStates was reached through the default helper with
            // mask bit 2 set, as LoadDataContinuation does.
            if (callback != null) {
                callback.invoke(new ArrayList<>());
            }
            return Sentinel.instance;
        }
    }
}
