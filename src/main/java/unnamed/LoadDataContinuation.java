/*
 * Starts when EventManager's result flow reports true. It rebuilds the offer cache from
 * EventManager's items, then runs the task-state pass and after that the offer pass, waiting for
 * each job to finish. The order matters: the task-state pass checks event tokens against the fresh
 * cache, and the offer pass reads records that the task-state pass may have just changed. Labels 1
 * and 2 mark the resumes after each join.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

@DebugMetadata(c = "", f = "OfferCPLDataManager.kt", l = {71, 72}, m = "invokeSuspend")
final class LoadDataContinuation extends ArityLambda implements Callback2<ContextProvider, Continuation<? super Sentinel>, Object> {
    int label;

    LoadDataContinuation(Continuation<? super LoadDataContinuation> c) {
        super(2, (Continuation) c);
    }

    @Override
    public Continuation<Sentinel> create(Object value, Continuation<?> completion) {
        return (Continuation<Sentinel>) (Continuation) new LoadDataContinuation((Continuation) completion);
    }

    @Override
    public Object invoke(ContextProvider p1, Continuation<? super Sentinel> p2) {
        return ((LoadDataContinuation) (Object) this.create(p1, p2)).invokeSuspend(Sentinel.instance);
    }

    @Override
    public Object invokeSuspend(Object param) {
        Object suspended = LambdaWrapper.getSentinel();
        int state = this.label;
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    throw new IllegalStateException(Strings2.decodeString(""));
                }
                ResultKt2.throwOnFailure(param);
                return Sentinel.instance;
            }
            ResultKt2.throwOnFailure(param);
        } else {
            ResultKt2.throwOnFailure(param);
            // The static cache is replaced by a new empty map before being filled, rather than
            // cleared.
            OfferCplDataManager.setOfferCache(new LinkedHashMap<>());

            // Rebuild the cache: offer key -> item key -> item
            for (PagedItems config : EventManager.instance.copyItems()) {
                for (ItemList item : config.getEntries()) {
                    Map offerCache = OfferCplDataManager.getOfferCache();
                    // All entries of one config share the key from its kind, so a later entry's
                    // put replaces an earlier entry's map.
                    String key = OfferCplDataManager.offerKey(OfferCplDataManager.INSTANCE, config.getKind());
                    Iterable models = item.getItems();
                    // The capacity is the hash capacity for the item count (10 when the size is
                    // not known), and never below 16.
                    int capacity = RangeUtils.coerceAtLeast(MapUtils.hashCapacity(CollectionUtils.collectionSizeOrDefault(models, 10)), 16);
                    Map byKey = new LinkedHashMap<>(capacity);
                    for (Object model : models) {
                        // If two models share a key, the last one wins.
                        byKey.put(((ItemModel) model).getKey(), model);
                    }
                    offerCache.put(key, MapUtils.unmodifiableMap(byKey));
                }
            }

            // Mask 3 forces forceReload to true and drops the callback. A null job means the
            // manager has not started, and the join is skipped.
            Job job = OfferCplDataManager.loadTaskStatesDefault(OfferCplDataManager.INSTANCE, false, null, 3, null);
            if (job != null) {
                this.label = 1;
                if (job.join(this) == suspended) {
                    return suspended;
                }
            }
        }

        // Reached directly and after resuming from label 1, so the offer pass always starts after
        // the task-state job is done.
        Job offersJob = OfferCplDataManager.loadOffersDefault(OfferCplDataManager.INSTANCE, false, null, 3, null);
        if (offersJob != null) {
            this.label = 2;
            if (offersJob.join(this) == suspended) {
                return suspended;
            }
        }

        return Sentinel.instance;
    }
}
