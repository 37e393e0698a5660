/*
 * Scans all stored offer records and updates those in state 2, then hands off to
 * DeliverEmptyOffersContinuation on the IO dispatcher. A state-2 record moves to state 3 when the
 * offer cache, rebuilt by LoadDataContinuation, holds the record's event token under its offer
 * key; the ids moved this way are saved in IntListStore. Any record still in state 2 whose
 * creation day is more than 7 days from now, per daysBetween, is reset to state 0. Label 1 marks
 * the resume after the hand-off.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@DebugMetadata(c = "", f = "OfferCPLDataManager.kt", l = {185}, m = "invokeSuspend")
final class ExpireOffersContinuation extends ArityLambda implements Callback2<ContextProvider, Continuation<? super Sentinel>, Object> {
    final Transform<List<AnalyticsEvent>, Sentinel> callback;
    int label;

    ExpireOffersContinuation(
        Transform<? super List<AnalyticsEvent>, Sentinel> callback,
        Continuation<? super ExpireOffersContinuation> c
    ) {
        super(2, (Continuation) c);
        this.callback = (Transform<List<AnalyticsEvent>, Sentinel>) (Transform) callback;
    }

    @Override
    public Continuation<Sentinel> create(Object value, Continuation<?> completion) {
        return (Continuation<Sentinel>) (Continuation) new ExpireOffersContinuation(this.callback, (Continuation) completion);
    }

    @Override
    public Object invoke(ContextProvider p1, Continuation<? super Sentinel> p2) {
        return ((ExpireOffersContinuation) (Object) this.create(p1, p2)).invokeSuspend(Sentinel.instance);
    }

    @Override
    public Object invokeSuspend(Object param) {
        Object suspended = LambdaWrapper.getSentinel();
        int state = this.label;
        if (state == 0) {
            ResultKt2.throwOnFailure(param);
            Iterator it = ((Iterable) OfferStore.INSTANCE.getAll()).iterator();
            ArrayList<CplOfferRecord> list = new ArrayList<>();

            // Keep only offers that were submitted and wait for completion
            while (it.hasNext()) {
                CplOfferRecord record = (CplOfferRecord) it.next();
                if (record.getState() == 2) {
                    list.add(record);
                }
            }

            // With no state-2 records, no store is written and only the delivery step runs.
            if (!list.isEmpty()) {
                ArrayList<Integer> toremoveids = new ArrayList<>();

                for (CplOfferRecord todo : list) {
                    Map offerCache = OfferCplDataManager.getOfferCache();
                    OfferCplDataManager manager = OfferCplDataManager.INSTANCE;
                    // The lookup has two levels: the id string selects the inner map, then the
                    // event token must be one of its keys. A missing offer key gives null and the
                    // record is skipped.
                    Map eventMap = (Map) offerCache.get(OfferCplDataManager.offerKey(manager, todo.getOfferId()));
                    if (eventMap != null && eventMap.containsKey(todo.getEventToken())) {
                        todo.setState(3);
                        OfferStore.INSTANCE.save(todo);
                        toremoveids.add(todo.getOfferId());
                        if (manager.isDebug()) {
                            manager.log(Strings2.decodeString(""), Strings2.decodeString("")
                                    + todo.getOfferId() + Strings2.decodeString("") + todo.getEventToken()
                                    + Strings2.decodeString("") + todo + "]");
                        }
                    }
                }

                // This second pass runs after promotion, so a record just moved to state 3 fails
                // the state check below. For example, a 10-day-old record whose token is cached
                // becomes 3, not 0.
                Iterator stateIterator = list.iterator();

                while (stateIterator.hasNext()) {
                    CplOfferRecord todo = (CplOfferRecord) stateIterator.next();
                    // daysBetween returns 0 when time is unavailable, so nothing expires then;
                    // exactly 7 days is kept and 8 resets.
                    if (todo.getState() == 2 && OfferCplDataManager.INSTANCE.daysBetween(todo.getOfferId(), todo.getCreateTime()) > 7) {
                        todo.setState(0);
                        OfferStore.INSTANCE.save(todo);
                    }
                }
                // IntListStore is written only when at least one record was promoted.
                if (!toremoveids.isEmpty()) {
                    IntListStore.INSTANCE.saveIds(toremoveids);
                }
            }

            kotlinx.coroutines.v1uBHa_y dispatcher = AppDispatchers.getIoDispatcher();
            DeliverEmptyOffersContinuation deliver = new DeliverEmptyOffersContinuation(this.callback, null);
            this.label = 1;
            // Either the sentinel comes back and the coroutine suspends, with label 1 set so the
            // resume takes the else branch, or the delivery finished inline and execution falls
            // through.
            if (CoroutineBuildersKt.withContextSuspend(dispatcher, deliver, this) == suspended) {
                return suspended;
            }
        } else {
            if (state != 1) {
                throw new IllegalStateException(Strings2.decodeString(""));
            }
            ResultKt2.throwOnFailure(param);
        }

        return Sentinel.instance;
    }
}
