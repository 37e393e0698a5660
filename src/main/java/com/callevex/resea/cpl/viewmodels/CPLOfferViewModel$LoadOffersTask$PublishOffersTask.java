/*
 * Coroutine body that writes an already-built list of items to the view model's offers LiveData in
 * one pass without suspending. LoadOffersTask creates it with its sorted list and runs it through
 * withContextSuspend. Afterwards the same list also goes through publishOffers, which may post it
 * once more after a delay.
 */
package com.callevex.resea.cpl.viewmodels;

import androidx.annotation.NonNull;

import java.util.List;

import unnamed.AnalyticsEvent;
import unnamed.ArityLambda;
import unnamed.Callback2;
import unnamed.ContextProvider;
import unnamed.Continuation;
import unnamed.CoroutineHelpersKt;
import unnamed.Metadata;
import unnamed.ResultKt2;
import unnamed.Sentinel;
import unnamed.StringDecoder2;

@Metadata(c = "", f = "CPLOfferViewModel.kt", l = {}, m = "invokeSuspend")
final class CPLOfferViewModel$LoadOffersTask$PublishOffersTask extends ArityLambda
        implements Callback2<ContextProvider, Continuation<? super Sentinel>, Object> {
    int label;
    final CPLOfferViewModel model;
    // This is the same list object LoadOffersTask later passes to publishOffers, so both paths
    // publish one instance.
    final List<AnalyticsEvent> events;

    CPLOfferViewModel$LoadOffersTask$PublishOffersTask(CPLOfferViewModel model, List<AnalyticsEvent> events,
            Continuation<? super CPLOfferViewModel$LoadOffersTask$PublishOffersTask> $completion) {
        super(2, (Continuation) $completion);
        this.model = model;
        this.events = events;
    }

    @Override
    public final Continuation<Sentinel> create(Object value, Continuation<?> $completion) {
        return (Continuation<Sentinel>) (Continuation) new CPLOfferViewModel$LoadOffersTask$PublishOffersTask(model, events,
                (Continuation) $completion);
    }

    @Override
    public final Object invoke(ContextProvider p1, Continuation<? super Sentinel> p2) {
        return ((CPLOfferViewModel$LoadOffersTask$PublishOffersTask) (Object) create(p1, p2)).invokeSuspend(Sentinel.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NonNull Object $result) {
        CoroutineHelpersKt.getSentinel();
        switch (label) {
            case 0:
                ResultKt2.throwOnFailure($result);
                // Setting the value here does not depend on the loading flag, unlike the delayed
                // post made by ResetLoadingFlagTask.
                CPLOfferViewModel.getOffersLive(model).setValue(events);
                return Sentinel.INSTANCE;
            default:
                throw new IllegalStateException(StringDecoder2.decode(""));
        }
    }
}
