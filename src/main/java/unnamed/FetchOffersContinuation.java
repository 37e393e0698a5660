/*
 * Builds the visible offer list. It takes the configured TrackItems and drops those already
 * completed or still pending in the cache. It then optionally balances the rest by weight, scales
 * each item's retry count and index, and hands the result to DeliverOffersContinuation on the IO
 * dispatcher. Stored records are matched to items by offer id: an item with no record is kept only
 * when the offer cache lacks its key, and an item with a record is kept unless that record is in
 * state 4. The list reaches the delivery step through a ValueHolder, and label 1 marks the resume
 * after that hand-off.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@DebugMetadata(c = "", f = "OfferCPLDataManager.kt", l = {338}, m = "invokeSuspend")
final class FetchOffersContinuation extends ArityLambda implements Callback2<ContextProvider, Continuation<? super Sentinel>, Object> {
    final Transform<List<TrackItem>, Sentinel> callback;
    int label;

    FetchOffersContinuation(Transform<? super List<TrackItem>, Sentinel> callback, Continuation<? super FetchOffersContinuation> c) {
        super(2, (Continuation) c);
        this.callback = (Transform<List<TrackItem>, Sentinel>) (Transform) callback;
    }

    @Override
    public Continuation<Sentinel> create(Object value, Continuation<?> completion) {
        return (Continuation<Sentinel>) (Continuation) new FetchOffersContinuation(this.callback, (Continuation) completion);
    }

    @Override
    public Object invoke(ContextProvider p1, Continuation<? super Sentinel> p2) {
        return ((FetchOffersContinuation) (Object) this.create(p1, p2)).invokeSuspend(Sentinel.instance);
    }

    @Override
    public Object invokeSuspend(Object param) {
        Object suspended = LambdaWrapper.getSentinel();
        int state = this.label;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(Strings2.decodeString(""));
            }

            ResultKt2.throwOnFailure(param);
        } else {
            ResultKt2.throwOnFailure(param);
            List<TrackItem> configItems = RemoteConfigCache.INSTANCE.copyConfigItems();
            Iterable records = (Iterable)OfferStore.INSTANCE.getAll();

            ArrayList<TrackItem> available = new ArrayList<>();

            // Both log buffers exist only when AppLog2 is enabled, which is why every append below
            // checks for null.
            StringBuffer selectedLog = AppLog2.isEnabled() ? new StringBuffer() : null;
            StringBuffer keptLog = AppLog2.isEnabled() ? new StringBuffer() : null;

            CplOfferRecord found;
            if (!configItems.isEmpty()) {
                Iterator itemIterator = configItems.iterator();

                while(itemIterator.hasNext()) {
                    TrackItem item = (TrackItem)itemIterator.next();
                    Iterator recordIterator = records.iterator();

                    // A linear search for the first record whose offer id equals the item id,
                    // leaving found null when none matches. Each item rescans every record, so the
                    // cost is items times records.
                    while(true) {
                        if (recordIterator.hasNext()) {
                            Object candidate = recordIterator.next();
                            CplOfferRecord it = (CplOfferRecord)candidate;
                            if (it.getOfferId() != item.getIdValue()) {
                                continue;
                            }

                            found = (CplOfferRecord)candidate;
                            break;
                        }

                        found = null;
                        break;
                    }

                    CplOfferRecord record = found;
                    if (record == null) {
                        // With no record but an entry in the cache, the item is left out and its
                        // id goes to the second log buffer.
                        if (!OfferCplDataManager.getOfferCache().containsKey(OfferCplDataManager.offerKey(OfferCplDataManager.INSTANCE, item.getIdValue()))) {
                            available.add(item);
                        } else if (keptLog != null) {
                            keptLog.append("," + item.getIdValue());
                        }
                    } else if (record.getState() != 4) {
                        available.add(item);
                    } else if (selectedLog != null) {
                        selectedLog.append("," + item.getIdValue());
                    }
                }
            }

            boolean weightEnabled = WeightedListBalancer.isEnabled(false, 1, null);
            if (OfferCplDataManager.INSTANCE.isDebug()) {
                AppLog2.debugMulti(Strings2.decodeString(""), Strings2.decodeString(""), Strings2.decodeString("") + weightEnabled,
                        Strings2.decodeString("") + (selectedLog != null ? selectedLog.toString() : ""),
                        Strings2.decodeString("") + (keptLog != null ? keptLog.toString() : ""));
            }
            boolean hasNewUserReward;
            // hasNewUserReward is true only when weighting is enabled and some available item is
            // filter-default with a positive start time. The labeled block lets the search exit as
            // soon as the flag is set.
            label:
            {
                if (weightEnabled) {
                    Iterator it = available.iterator();

                    while (it.hasNext()) {
                        TrackItem item = (TrackItem) it.next();
                        if (item.isFilterDefault() && item.getStartTime() > 0L) {
                            hasNewUserReward = true;
                            break label;
                        }
                    }
                }
                hasNewUserReward = false;
            }

            ValueHolder<List<TrackItem>> holder = new ValueHolder<>();

            holder.value = new ArrayList();

            // The weighted selection is always computed. balance replaces it only when the flag is
            // set, and if balance throws, the weighted selection is kept.
            List<TrackItem> originalList = WeightedListBalancer.selectByWeight(available, false, 2, null);

            try {
                if (hasNewUserReward) {
                    originalList = WeightedListBalancer.balance(available);
                }
            } catch (Exception e) {
                if (OfferCplDataManager.INSTANCE.isDebug()) {
                    e.printStackTrace();
                    AppLog2.debugMulti(Strings2.decodeString(""), Strings2.decodeString(""), Strings2.decodeString("") + e.getMessage());
                }
            }

            holder.value = originalList;
            RecordStore analytics = RecordStore.INSTANCE;
            // retry is roundDouble(total record count × deadline value) and index is
            // roundDouble(maxX × deadline value), where maxX is the y of record 0, or 0 when that
            // record is absent. For example, a total of 40 and a deadline of 0.3 give a product of
            // 12.
            int analyticsTotal = analytics.totalCount();
            IntPoint storedConfig = analytics.findById(0);
            int maxX = storedConfig != null ? storedConfig.getY() : 0;
            for (TrackItem record : (List<TrackItem>) holder.value) {
                int retry = Rounding.roundDouble(analyticsTotal * record.getDeadlineValue());
                int index = Rounding.roundDouble(maxX * record.getDeadlineValue());
                record.setRetryCount(retry);
                // These values are set on the TrackItem objects in the list before the list is
                // published.
                record.setIndex(index);
                AppLog2.debug(Strings2.decodeString(""), Strings2.decodeString("") + analyticsTotal
                        + Strings2.decodeString("") + retry + Strings2.decodeString("")
                        + index + " " + record + "]");
            }

            kotlinx.coroutines.v1uBHa_y dispatcher = AppDispatchers.getIoDispatcher();
            DeliverOffersContinuation deliver = new DeliverOffersContinuation(holder, this.callback, null);
            // Label 1 is set before the call so a suspended hand-off resumes in the else branch.
            this.label = 1;

            Object deliverResult = CoroutineBuildersKt.withContextSuspend(dispatcher, deliver, this);
            if (deliverResult == suspended) {
                return suspended;
            }
        }

        return Sentinel.instance;
    }
}
