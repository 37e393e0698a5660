/*
 * Coroutine body that sets the view model's offers LiveData to an empty list in one pass without
 * suspending. LoadOffersTask runs it on the dispatcher from AppDispatchers.getIoDispatcher() when
 * RecordStore reports it is not supported, so observers get a cleared list instead of stale rows.
 */
package com.callevex.resea.cpl.viewmodels;

import androidx.annotation.NonNull;

import unnamed.ArityLambda;
import unnamed.Callback2;
import unnamed.CollectionUtils2;
import unnamed.ContextProvider;
import unnamed.Continuation;
import unnamed.CoroutineHelpersKt;
import unnamed.Metadata;
import unnamed.ResultKt2;
import unnamed.Sentinel;
import unnamed.StringDecoder2;

@Metadata(c = "", f = "CPLOfferViewModel.kt", l = {}, m = "invokeSuspend")
final class CPLOfferViewModel$LoadOffersTask$PublishEmptyOffersTask extends ArityLambda
        implements Callback2<ContextProvider, Continuation<? super Sentinel>, Object> {
    // Only label 0 is handled; the body has no suspension point, so no resume ever sets another
    // value.
    int label;
    final CPLOfferViewModel model;

    CPLOfferViewModel$LoadOffersTask$PublishEmptyOffersTask(CPLOfferViewModel model,
            Continuation<? super CPLOfferViewModel$LoadOffersTask$PublishEmptyOffersTask> $completion) {
        super(2, (Continuation) $completion);
        this.model = model;
    }

    @Override
    public final Continuation<Sentinel> create(Object value, Continuation<?> $completion) {
        return (Continuation<Sentinel>) (Continuation) new CPLOfferViewModel$LoadOffersTask$PublishEmptyOffersTask(model,
                (Continuation) $completion);
    }

    @Override
    public final Object invoke(ContextProvider p1, Continuation<? super Sentinel> p2) {
        return ((CPLOfferViewModel$LoadOffersTask$PublishEmptyOffersTask) (Object) create(p1, p2)).invokeSuspend(Sentinel.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NonNull Object $result) {
        CoroutineHelpersKt.getSentinel();
        switch (label) {
            case 0:
                ResultKt2.throwOnFailure($result);
                // Writes straight to the LiveData, bypassing postOffers and its loading-flag
                // check, so the cleared list is published whatever the flag holds.
                CPLOfferViewModel.getOffersLive(model).setValue(CollectionUtils2.emptyList());
                return Sentinel.INSTANCE;
            default:
                throw new IllegalStateException(StringDecoder2.decode(""));
        }
    }
}
