/*
 * Background coroutine that claims an offer whose state is 3. It calls
 * OfferCplDataManager.completeOffer with the offer id and, only on success, marks the record as
 * state 4. It then switches to the dispatcher from AppDispatchers.getIoDispatcher() to run the
 * update task that publishes the reward and reloads. The label field tells a first start (0) from
 * a resume after that switch (1). On failure the coroutine ends with no state change and nothing
 * published.
 */
package com.callevex.resea.cpl.viewmodels;

import androidx.annotation.NonNull;

import kotlinx.coroutines.v1uBHa_y;

import unnamed.AppDispatchers;
import unnamed.ArityLambda;
import unnamed.Callback2;
import unnamed.ContextProvider;
import unnamed.Continuation;
import unnamed.CoroutineBuildersKt;
import unnamed.CoroutineHelpersKt;
import unnamed.Metadata;
import unnamed.OfferCplDataManager;
import unnamed.CplOfferRecord;
import unnamed.ResultKt2;
import unnamed.Sentinel;
import unnamed.StringDecoder2;

@Metadata(c = "com.callevex.resea.cpl.viewmodels.CPLOfferViewModel$claimReward$3", f = "CPLOfferViewModel.kt", l = {308}, m = "invokeSuspend")
final class CPLOfferViewModel$ClaimTypeThreeTask extends ArityLambda
        implements Callback2<ContextProvider, Continuation<? super Sentinel>, Object> {
    // 0 on first entry. It is set to 1 just before withContextSuspend, so a later resume goes
    // straight to the end instead of calling completeOffer a second time.
    int label;
    final CplOfferRecord offer;
    final CPLOfferViewModel model;
    final int index;

    CPLOfferViewModel$ClaimTypeThreeTask(CplOfferRecord offer, CPLOfferViewModel model, int index,
            Continuation<? super CPLOfferViewModel$ClaimTypeThreeTask> $completion) {
        super(2, (Continuation) $completion);
        this.offer = offer;
        this.model = model;
        this.index = index;
    }

    @Override
    public final Continuation<Sentinel> create(Object value, Continuation<?> $completion) {
        return (Continuation<Sentinel>) (Continuation) new CPLOfferViewModel$ClaimTypeThreeTask(offer, model, index,
                (Continuation) $completion);
    }

    @Override
    public final Object invoke(ContextProvider p1, Continuation<? super Sentinel> p2) {
        // Each invoke runs a fresh copy from create, so the captured offer, model and index carry
        // over but label starts at 0 with Sentinel.INSTANCE as the initial result.
        return ((CPLOfferViewModel$ClaimTypeThreeTask) (Object) create(p1, p2)).invokeSuspend(Sentinel.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NonNull Object $result) {
        Object suspended = CoroutineHelpersKt.getSentinel();
        v1uBHa_y dispatcher;
        CPLOfferViewModel$ClaimTypeThreeTask$ClaimTypeThreeUpdateTask updateTask;
        switch (label) {
            case 0:
                ResultKt2.throwOnFailure($result);
                if (OfferCplDataManager.INSTANCE.completeOffer(offer.getOfferId()).isSuccess()) {
                    // LoadOffersTask puts a record in state 4 into its default group, not the
                    // active group it used for state 3.
                    offer.setState(4);
                    dispatcher = AppDispatchers.getIoDispatcher();
                    updateTask = new CPLOfferViewModel$ClaimTypeThreeTask$ClaimTypeThreeUpdateTask(model, index, offer, null);
                    label = 1;
                    if (CoroutineBuildersKt.withContextSuspend(dispatcher, updateTask, this) == suspended) {
                        return suspended;
                    }
                }
                break;
            case 1:
                ResultKt2.throwOnFailure($result);
                break;
            default:
                throw new IllegalStateException(StringDecoder2.decode(""));
        }

        return Sentinel.INSTANCE;
    }
}
