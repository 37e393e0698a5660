/*
 * Suspend block that goes through OfferStore's offers and, for each one in state 2, moves it to
 * state 3, saves it, and saves its id in IntListStore. invoke builds a new instance through create
 * and runs invokeSuspend straight away with UnitResult. The body never suspends, so label 0 is its
 * only valid state.
 */
package unnamed;

import java.util.List;

@CoroutineDebugInfo(c = "com.callevex.resea.dialog.LocalTestDialog$buildAction$129$1", f = "LocalTestDialog.kt", l = {}, m = "invokeSuspend")
final class ReleaseDueEntriesContinuation extends ArityLambda implements Callback2<ContextProvider, Continuation<? super UnitResult>, Object> {

    // Resume position; it stays 0 because nothing in the body suspends.
    int label;

    ReleaseDueEntriesContinuation(Continuation<? super ReleaseDueEntriesContinuation> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<UnitResult> create(Object obj, Continuation<?> continuation) {
        return (Continuation<UnitResult>) (Continuation) new ReleaseDueEntriesContinuation((Continuation) continuation);
    }

    @Override
    public final Object invoke(ContextProvider contextProvider, Continuation<? super UnitResult> continuation) {
        // Because the work runs on a new instance, label is 0 when the body starts.
        return ((ReleaseDueEntriesContinuation) (Object) create(contextProvider, continuation)).invokeSuspend(UnitResult.instance);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineHelpersKt.getSentinel();
        // Reached only if the same instance is resumed a second time, which this single-state body
        // does not allow.
        if (label != 0) {
            throw new IllegalStateException(StringDecoder2.decode(""));
        }
        // Rethrows if the resume value carries a failure, before any offer is changed.
        ResultKt2.throwOnFailure(obj);
        // Moves every offer in state 2 to state 3 and stores its id
        List<CplOfferRecord> offers = OfferStore.INSTANCE.getOffers();
        // An empty list skips the loop and still returns UnitResult.
        if (!offers.isEmpty()) {
            for (CplOfferRecord offerRecord2 : offers) {
                if (offerRecord2.getState() == 2) {
                    offerRecord2.setState(3);
                    OfferStore.INSTANCE.saveOffer(offerRecord2);
                    // One save per matching offer: three offers in state 2 give three calls, each
                    // with a one-element id list.
                    IntListStore.INSTANCE.saveIds(CollectionUtils2.asList(new Integer[]{Integer.valueOf(offerRecord2.getOfferId())}));
                }
            }
        }
        return UnitResult.instance;
    }
}
