/*
 * Coroutine body for the follow-up step of a completion claim. In one pass that never suspends, it
 * publishes a pair of the list position and the offer's getPbReward() value on the view model's
 * claim-result LiveData, then asks the view model to rebuild the offer list. It uses the model,
 * index and offer captured by its creator, ClaimTypeThreeTask, which builds it with a null
 * completion and runs it through withContextSuspend.
 */
package com.callevex.resea.cpl.viewmodels;

import androidx.annotation.NonNull;

import unnamed.ArityLambda;
import unnamed.Boxing;
import unnamed.Callback2;
import unnamed.ContextProvider;
import unnamed.Continuation;
import unnamed.CoroutineHelpersKt;
import unnamed.Metadata;
import unnamed.CplOfferRecord;
import unnamed.Pair2;
import unnamed.ResultKt2;
import unnamed.Sentinel;
import unnamed.StringDecoder2;

@Metadata(c = "com.callevex.resea.cpl.viewmodels.CPLOfferViewModel$claimReward$3$1", f = "CPLOfferViewModel.kt", l = {}, m = "invokeSuspend")
final class CPLOfferViewModel$ClaimTypeThreeTask$ClaimTypeThreeUpdateTask extends ArityLambda
        implements Callback2<ContextProvider, Continuation<? super Sentinel>, Object> {
    // State-machine position. Only 0 is valid because the body has no suspension point, so no
    // resume ever sets another value; anything else reaches the exception branch.
    int label;
    final CPLOfferViewModel model;
    final int index;
    final CplOfferRecord offer;

    CPLOfferViewModel$ClaimTypeThreeTask$ClaimTypeThreeUpdateTask(CPLOfferViewModel model, int index, CplOfferRecord offer,
            Continuation<? super CPLOfferViewModel$ClaimTypeThreeTask$ClaimTypeThreeUpdateTask> $completion) {
        super(2, (Continuation) $completion);
        this.model = model;
        this.index = index;
        this.offer = offer;
    }

    @Override
    public final Continuation<Sentinel> create(Object value, Continuation<?> $completion) {
        return (Continuation<Sentinel>) (Continuation) new CPLOfferViewModel$ClaimTypeThreeTask$ClaimTypeThreeUpdateTask(model,
                index, offer, (Continuation) $completion);
    }

    @Override
    public final Object invoke(ContextProvider p1, Continuation<? super Sentinel> p2) {
        return ((CPLOfferViewModel$ClaimTypeThreeTask$ClaimTypeThreeUpdateTask) (Object) create(p1, p2))
                .invokeSuspend(Sentinel.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NonNull Object $result) {
        CoroutineHelpersKt.getSentinel();
        switch (label) {
            case 0:
                ResultKt2.throwOnFailure($result);
                // The pair is published before reload, so observers get the reward for position
                // index before the list is rebuilt and republished.
                CPLOfferViewModel.getClaimResultLive(model).setValue(new Pair2<>(Boxing.boxInt(index), Boxing.boxLong(offer.getPbReward())));
                model.reload();
                return Sentinel.INSTANCE;
            default:
                throw new IllegalStateException(StringDecoder2.decode(""));
        }
    }
}
