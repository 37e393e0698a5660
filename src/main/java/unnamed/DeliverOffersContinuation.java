/*
 * Publishes the offer list computed by FetchOffersContinuation. It sets the offers observable to
 * the list held in the shared ValueHolder and, if a callback exists, passes the same list to it.
 * The holder is read when the body runs, not when it is built, so create forwards the holder
 * reference rather than its current value.
 */
package unnamed;

import java.util.List;

@DebugMetadata(c = "", f = "OfferCPLDataManager.kt", l = {}, m = "invokeSuspend")
final class DeliverOffersContinuation extends ArityLambda implements Callback2<ContextProvider, Continuation<? super Sentinel>, Object> {
    final Transform<List<TrackItem>, Sentinel> callback;
    final ValueHolder<List<TrackItem>> holder;
    int label;

    DeliverOffersContinuation(ValueHolder<List<TrackItem>> holder, Transform<? super List<TrackItem>, Sentinel> callback, Continuation<? super DeliverOffersContinuation> c) {
        super(2, (Continuation) c);
        this.holder = holder;
        this.callback = (Transform<List<TrackItem>, Sentinel>) (Transform) callback;
    }

    @Override
    public Continuation<Sentinel> create(Object value, Continuation<?> completion) {
        return (Continuation<Sentinel>) (Continuation) new DeliverOffersContinuation(this.holder, this.callback, (Continuation) completion);
    }

    @Override
    public Object invoke(ContextProvider p1, Continuation<? super Sentinel> p2) {
        return ((DeliverOffersContinuation) (Object) this.create(p1, p2)).invokeSuspend(Sentinel.instance);
    }

    @Override
    public Object invokeSuspend(Object param) {
        LambdaWrapper.getSentinel();
        if (this.label != 0) {
            throw new IllegalStateException(Strings2.decodeString(""));
        } else {
            ResultKt2.throwOnFailure(param);
            // Observers and the callback receive the identical list object taken from the holder.
            OfferCplDataManager.INSTANCE.getOffers().setValue(this.holder.value);
            Transform callback = this.callback;
            if (callback != null) {
                callback.invoke(this.holder.value);
            }

            return Sentinel.instance;
        }
    }
}
