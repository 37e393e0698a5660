/*
 * Builds the display list for the offer screen from the bet list and the offer records, then
 * publishes it. It waits 300 ms first, and CPLOfferViewModel.restartLoad cancels the previous job
 * before launching a new one, so a newer load can replace one still in that pause. Each bet
 * becomes an item paired with its matching record; items are split into groups by offer state,
 * sorted, and merged behind a header item. Labels 1, 2 and 3 mark resumes after the delay, after
 * the empty-list publish and after the full publish.
 */
package com.callevex.resea.cpl.viewmodels;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.v1uBHa_y;

import unnamed.AnalyticsEvent;
import unnamed.AppDispatchers;
import unnamed.AppLog2;
import unnamed.ArityLambda;
import unnamed.Callback2;
import unnamed.CollectionUtils2;
import unnamed.ContextProvider;
import unnamed.Continuation;
import unnamed.CoroutineBuildersKt;
import unnamed.CoroutineHelpersKt;
import unnamed.DelayKt;
import unnamed.Defaults;
import unnamed.OfferStore;
import unnamed.DebugRunner;
import unnamed.Metadata;
import unnamed.CplOfferRecord;
import unnamed.RecordStore;
import unnamed.ResultKt2;
import unnamed.Sentinel;
import unnamed.StringDecoder2;
import unnamed.TrackItem;

@Metadata(c = "", f = "CPLOfferViewModel.kt", l = {141, 146, 229}, m = "invokeSuspend")
final class CPLOfferViewModel$LoadOffersTask extends ArityLambda
        implements Callback2<ContextProvider, Continuation<? super Sentinel>, Object> {
    // Holds the built list across the suspension at label 3, so the resumed call can still hand it
    // to publishOffers.
    Object savedResult;
    int label;
    // Offer records as passed in, read only after the delay; when empty,
    // OfferStore.INSTANCE.getAll() is used instead.
    final List<CplOfferRecord> offers;
    final List<TrackItem> bets;
    final CPLOfferViewModel model;

    CPLOfferViewModel$LoadOffersTask(final List<CplOfferRecord> offers, final List<TrackItem> bets, final CPLOfferViewModel model,
            Continuation<? super CPLOfferViewModel$LoadOffersTask> $completion) {
        super(2, (Continuation) $completion);
        this.offers = offers;
        this.bets = bets;
        this.model = model;
    }

    // Writes a debug log under the Defaults tag; it is posted through DebugRunner when RecordStore
    // is unsupported.
    private static final void showErrorToast() {
        AppLog2.debug(
            Defaults.INSTANCE.getTag(),
            StringDecoder2.decode("")
        );
    }

    @Override
    public final Continuation<Sentinel> create(Object value, Continuation<?> $completion) {
        return (Continuation<Sentinel>) (Continuation) new CPLOfferViewModel$LoadOffersTask(offers, bets, model,
                (Continuation) $completion);
    }

    @Override
    public final Object invoke(ContextProvider p1, Continuation<? super Sentinel> p2) {
        return ((CPLOfferViewModel$LoadOffersTask) (Object) create(p1, p2)).invokeSuspend(Sentinel.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NonNull Object $result) {
        Object suspended = CoroutineHelpersKt.getSentinel();
        List<AnalyticsEvent> events;
        switch (label) {
            case 0:
                ResultKt2.throwOnFailure($result);
                this.label = 1;
                // While the job sits in this pause, restartLoad can cancel it and start a newer
                // load.
                if (DelayKt.delay(300L, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt2.throwOnFailure($result);
                break;
            case 2:
                ResultKt2.throwOnFailure($result);
                // Resumed after the empty-list publish; there is nothing left to do.
                return Sentinel.INSTANCE;
            case 3:
                // Restores the list saved before the label 3 suspension and publishes it, matching
                // the path taken when withContextSuspend returns without suspending.
                events = (List<AnalyticsEvent>) this.savedResult;
                ResultKt2.throwOnFailure($result);
                CPLOfferViewModel.publishOffers(model, events);
                return Sentinel.INSTANCE;
            default:
                throw new IllegalStateException(StringDecoder2.decode(""));
        }

        v1uBHa_y dispatcher;
        // When the store is unsupported, the task logs, publishes an empty list and stops without
        // reading bets or offers.
        if (!RecordStore.INSTANCE.isSupported()) {
            DebugRunner.INSTANCE.post(() -> showErrorToast());
            dispatcher = AppDispatchers.getIoDispatcher();
            CPLOfferViewModel$LoadOffersTask$PublishEmptyOffersTask emptyTask =
                    new CPLOfferViewModel$LoadOffersTask$PublishEmptyOffersTask(model, null);
            this.label = 2;
            if (CoroutineBuildersKt.withContextSuspend(dispatcher, emptyTask, this) == suspended) {
                return suspended;
            }
            return Sentinel.INSTANCE;
        }

        List<CplOfferRecord> offerList = offers;
        // The fallback means an empty offerStates list in the view model still produces matched
        // items.
        if (offerList.isEmpty()) {
            offerList = OfferStore.INSTANCE.getAll();
        }

        events = new ArrayList<>();
        List<AnalyticsEvent> invalidEvents = new ArrayList<>();
        List<AnalyticsEvent> activeEvents = new ArrayList<>();
        List<AnalyticsEvent> waitEvents = new ArrayList<>();
        for (TrackItem bet : bets) {
            CplOfferRecord offer = null;
            for (CplOfferRecord candidate : offerList) {
                // A linear scan takes the first record whose id equals the bet's id, so later
                // duplicates are ignored.
                if (candidate.getOfferId() == bet.getIdValue()) {
                    offer = candidate;
                    break;
                }
            }

            // State 0 or no match makes an item of type 2 whose record may be null; matched items
            // are type 3.
            if (offer != null && offer.getState() != 0) {
                AnalyticsEvent event = new AnalyticsEvent(3, bet, offer, 0L, 0, 24, null);
                // Example: records in states 1 (submit reward 80), 3 (pb reward 200), 2 and 4 give
                // active items with timestamps 80 and 200, one waiting item, and one item left in
                // events for the rest group.
                event.submit();
                switch (offer.getState()) {
                    case 1:
                        // The timestamp field carries the reward so PriorityComparator can rank
                        // active items by it.
                        event.setTimestamp(offer.getSubmitReward());
                        activeEvents.add(event);
                        break;
                    case 2:
                        waitEvents.add(event);
                        break;
                    case 3:
                        event.setTimestamp(offer.getPbReward());
                        activeEvents.add(event);
                        break;
                    default:
                        events.add(event);
                }
            } else {
                invalidEvents.add(new AnalyticsEvent(2, bet, offer, 0L, 0, 24, null));
            }
        }

        // Final order: active offers, waiting offers, the rest, then unmatched ones; a header item goes first.
        if (!waitEvents.isEmpty()) {
            try {
                // The sort is guarded, and if it throws the group is inserted unsorted, so a
                // sorting failure never drops items.
                CollectionUtils2.sort(waitEvents, new CPLOfferViewModel$LoadOffersTask$OfferTimeComparator<>());
                events.addAll(0, waitEvents);
            } catch (Exception e) {
                events.addAll(0, waitEvents);
            }
        }

        if (!activeEvents.isEmpty()) {
            try {
                if (activeEvents.size() > 1) {
                    CollectionUtils2.sortWith(activeEvents, new CPLOfferViewModel$LoadOffersTask$PriorityComparator<>());
                }

                // Inserting at index 0 after the waiting group puts active items first. With the
                // example above, the order becomes 200, 80, the waiting item, then the state-4
                // item.
                events.addAll(0, activeEvents);
            } catch (Exception e) {
                events.addAll(0, activeEvents);
            }
        }

        if (!invalidEvents.isEmpty()) {
            // Unmatched items keep their bet order at the tail.
            events.addAll(invalidEvents);
        }

        // The header is added last at index 0, so it stays ahead of every group; it carries no bet
        // and no record.
        events.add(0, new AnalyticsEvent(1, (TrackItem) null, (CplOfferRecord) null, 0L, 0, 30, null));
        dispatcher = AppDispatchers.getIoDispatcher();
        CPLOfferViewModel$LoadOffersTask$PublishOffersTask publishTask =
                new CPLOfferViewModel$LoadOffersTask$PublishOffersTask(model, events, null);
        this.savedResult = events;
        this.label = 3;
        if (CoroutineBuildersKt.withContextSuspend(dispatcher, publishTask, this) == suspended) {
            return suspended;
        }

        // Reached only when the publish did not suspend. publishOffers forwards to postOffers,
        // which acts only while the loading flag is set.
        CPLOfferViewModel.publishOffers(model, events);
        return Sentinel.INSTANCE;
    }
}
