/*
 * Coroutine that waits 300 ms, then posts the given list to the offers LiveData and clears the
 * loading flag. CPLOfferViewModel.postOffers launches it only while that flag is true and cancels
 * any earlier instance. So after refreshOnResume sets the flag, the first list to arrive, or a
 * newer one that replaces it within the delay, is posted once more and the flag is dropped.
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
import unnamed.DelayKt;
import unnamed.Metadata;
import unnamed.ResultKt2;
import unnamed.Sentinel;
import unnamed.StringDecoder2;

@Metadata(c = "", f = "CPLOfferViewModel.kt", l = {267}, m = "invokeSuspend")
final class CPLOfferViewModel$ResetLoadingFlagTask extends ArityLambda
        implements Callback2<ContextProvider, Continuation<? super Sentinel>, Object> {
    // 0 before the delay and 1 when resumed after it; other values throw.
    int label;
    final List<AnalyticsEvent> events;
    final CPLOfferViewModel model;

    CPLOfferViewModel$ResetLoadingFlagTask(List<AnalyticsEvent> events, CPLOfferViewModel model,
            Continuation<? super CPLOfferViewModel$ResetLoadingFlagTask> $completion) {
        super(2, (Continuation) $completion);
        this.events = events;
        this.model = model;
    }

    @Override
    public final Continuation<Sentinel> create(Object value, Continuation<?> $completion) {
        return (Continuation<Sentinel>) (Continuation) new CPLOfferViewModel$ResetLoadingFlagTask(events, model,
                (Continuation) $completion);
    }

    @Override
    public final Object invoke(ContextProvider p1, Continuation<? super Sentinel> p2) {
        return ((CPLOfferViewModel$ResetLoadingFlagTask) (Object) create(p1, p2)).invokeSuspend(Sentinel.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NonNull Object $result) {
        Object suspended = CoroutineHelpersKt.getSentinel();
        switch (label) {
            case 0:
                ResultKt2.throwOnFailure($result);
                label = 1;
                if (DelayKt.delay(300L, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt2.throwOnFailure($result);
                break;
            default:
                throw new IllegalStateException(StringDecoder2.decode(""));
        }

        // postValue hands the list to the main thread for delivery whatever thread runs this.
        // Clearing the flag afterwards makes postOffers return early until refreshOnResume sets it
        // again.
        CPLOfferViewModel.getOffersLive(model).postValue(events);
        CPLOfferViewModel.getLoadingFlag(model).set(false);
        return Sentinel.INSTANCE;
    }
}
