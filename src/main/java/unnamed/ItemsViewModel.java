/*
 * Turns the task list from RewardTaskManager into four published PriceRule lists and a set of
 * boolean flags for the UI. Each onTasksChanged call scans the items on the calling thread. The
 * scan sorts them by key eligibility and scale and collects expired, stale and pending kinds. It
 * then hands the results to postToUi, which sets all of the LiveData values in one posted
 * runnable. onResult later turns the collected expired and stale kinds into hidden and favorite
 * tags in PlaybackPrefs. The constructor registers this object as a listener on PlaybackPrefs and
 * RewardTaskManager, and onCleared unregisters it.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ItemsViewModel extends AndroidViewModel implements EventListener, LifecycleCallbacks {
    private final MutableLiveData<Boolean> hasActive = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> canPlay = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> hasError = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> canStart = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> canDismiss = new MutableLiveData<>(false);
    private final MutableLiveData<List<PriceRule>> mainItems = new MutableLiveData<>();
    private final MutableLiveData<List<PriceRule>> subItems = new MutableLiveData<>();


    private final MutableLiveData<List<PriceRule>> otherItems = new MutableLiveData<>();
    private final MutableLiveData<List<PriceRule>> extraItems = new MutableLiveData<>();



    /**
     * Kinds of eligible scale-2 items whose stamp has passed and that have no hidden tag yet. The
     * list is rebuilt on each onTasksChanged and read by removeExpiredIds.
     */
    private final List<Integer> expiredIds = new ArrayList<>();
    /**
     * Kinds of eligible scale-2 items with weight of at least 1.0 and the ACCESSOR mode that have
     * no favorite tag yet; removeStaleIds tags them.
     */
    private final List<Integer> staleIds = new ArrayList<>();
    private final MutableLiveData<Boolean> hasChanges = new MutableLiveData<>(false);
    /**
     * Holds the sorted extra and other lists, with extra first and other second.
     */
    private final MutableLiveData<Pair2<List<PriceRule>, List<PriceRule>>> splitItems = new MutableLiveData<>();
    private final MutableLiveData<Boolean> hasPending = new MutableLiveData<>(false);
    /**
     * Uses the same weight and mode test as staleIds but ignores the favorite tag, so a kind stays
     * here after it has been tagged; hasPendingItems reads its size.
     */
    private final List<Integer> pendingIds = new ArrayList<>();

    public ItemsViewModel(Application application) {
        super(application);
        Preconditions2.checkNotNullParameter(application, StringDecoder2.decode(""));
        PlaybackPrefs.instance.addListener(this);
        RewardTaskManager rewardTaskManager = RewardTaskManager.INSTANCE;
        // The record time is advanced only when a timed task exists, and this happens before the
        // UI listener is added.
        if (rewardTaskManager.hasTimedTask()) {
            RewardTaskManager.advanceRecordTime$default(rewardTaskManager, 0, 1, null);
        }
        rewardTaskManager.addUiListener(this);
    }

    public final MutableLiveData<Boolean> getHasActive() {
        return hasActive;
    }

    public final MutableLiveData<Boolean> getCanPlay() {
        return canPlay;
    }

    public final MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public final MutableLiveData<Boolean> getHasError() {
        return hasError;
    }

    public final MutableLiveData<Boolean> getCanStart() {
        return canStart;
    }

    public final MutableLiveData<Boolean> getCanDismiss() {
        return canDismiss;
    }

    public final MutableLiveData<List<PriceRule>> getMainItems() {
        return mainItems;
    }

    public final MutableLiveData<List<PriceRule>> getSubItems() {
        return subItems;
    }

    public final MutableLiveData<List<PriceRule>> getOtherItems() {
        return otherItems;
    }

    public final MutableLiveData<List<PriceRule>> getExtraItems() {
        return extraItems;
    }

    public final MutableLiveData<Boolean> getHasChanges() {
        return hasChanges;
    }

    public final MutableLiveData<Pair2<List<PriceRule>, List<PriceRule>>> getSplitItems() {
        return splitItems;
    }

    public final MutableLiveData<Boolean> getHasPending() {
        return hasPending;
    }

    /**
     * Defers the runnable through ThreadDispatcher.postToMain. onResult and onTasksChanged route
     * all of their LiveData writes through here.
     */
    public final void postToUi(Runnable runnable) {
        Preconditions2.checkNotNullParameter(runnable, StringDecoder2.decode(""));
        ThreadDispatcher.postToMain(() -> runNow(runnable));
    }

    private static final void runNow(Runnable runnable) {
        Preconditions2.checkNotNullParameter(runnable, StringDecoder2.decode(""));
        runnable.run();
    }

    /**
     * Adds a hidden tag for each collected expired kind. The next scan skips kinds that already
     * have one, so an expired kind is collected only until it is tagged. A failure ends the loop
     * silently and leaves the remaining kinds untagged.
     */
    public final void removeExpiredIds() {
        try {
            synchronized (expiredIds) {
                for (int num : expiredIds) {
                    PlaybackPrefs.instance.addHiddenTag(String.valueOf(num));
                }
                Unit unit = Unit.INSTANCE;
            }
        } catch (Throwable unused) {
        }
    }

    /**
     * Adds a favorite tag for each stale kind, which keeps it out of staleIds on later scans while
     * it still counts toward pendingIds. Failures are swallowed just as in removeExpiredIds.
     */
    public final void removeStaleIds() {
        try {
            synchronized (staleIds) {
                for (Integer staleId : staleIds) {
                    PlaybackPrefs.instance.addFavoriteTag(String.valueOf(staleId.intValue()));
                }
                Unit unit = Unit.INSTANCE;
            }
        } catch (Throwable unused) {
        }
    }

    @Override
    public void onProgress(int i, int i2, int i3, long j) {
        EventListener.Defaults.dispatchProgress(this, i, i2, i3, j);
    }

    @Override
    public void onStart(int i, long j) {
        EventListener.Defaults.dispatchStart(this, i, j);
    }

    /**
     * Maps a result pair to a PlaybackPrefs action inside the posted runnable. Result -1 clears
     * blocked ids, result 2 with i2 of 0 tags expired and stale kinds, and result 2 with i2 of 1
     * clears blocked ids. Every other pair does nothing.
     */
    public final void onResult(int result, int i2) {
        postToUi(() -> {
            Preconditions2.checkNotNullParameter(this, StringDecoder2.decode(""));
            switch (result) {
                case -1:
                    PlaybackPrefs.instance.clearBlockedIds();
                    break;
                case 2:
                    if (i2 == 0) {
                        removeExpiredIds();
                        removeStaleIds();
                        break;
                    } else if (1 == i2) {
                        PlaybackPrefs.instance.clearBlockedIds();
                        return;
                    }
                    break;
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Undoes both registrations made in the constructor so neither source keeps calling a
        // cleared view model.
        PlaybackPrefs.instance.removeListener(this);
        RewardTaskManager.INSTANCE.removeUiListener(this);
    }

    @Override
    public void onTasksChanged() {
        LifecycleCallbacks.DefaultImpls.stopDefault(this);
        // Items whose BindParams key is in this list count as eligible. Because the test uses
        // contains, the repeated 101 has the same effect as a single one.
        List<Integer> eligiblePlayableKeys = java.util.Arrays.asList(CashRewardAdapter.viewTypes.getInvalidViewType(),
                CashRewardAdapter.viewTypes.getActivateViewType(),
                15,
                101,
                101,
                102,
                103,
                150,
                151,
                CashRewardAdapter.viewTypes.getAutoPayActivateViewType(),
                CashRewardAdapter.viewTypes.getAutoPayFreeActivateViewType(),
                CashRewardAdapter.viewTypes.getCoin2ActivateViewType(),
                CashRewardAdapter.viewTypes.getCoin2InvalidViewType(),
                CashRewardAdapter.viewTypes.getCoin2ActivateAltViewType()
        );
        Iterable<PriceRule> items = RewardTaskManager.INSTANCE.getCurrentItems();
        List mainItemsTemp = new ArrayList();
        List subItemsTemp = new ArrayList();
        List otherItemsTemp = new ArrayList();
        List extraItemsTemp = new ArrayList();
        // These lists are cleared before the scan so they hold only kinds from the current items.
        expiredIds.clear();
        staleIds.clear();
        pendingIds.clear();
        // Split items by eligibility and scale, collecting ids for the later checks.
        for (PriceRule priceRule : items) {
            // Eligible scale-2 items go to subItems and feed the id checks, and the other eligible
            // items go to mainItems.
            if (eligiblePlayableKeys.contains(new BindParams(priceRule).getKey())) {
                if (priceRule.getScale() == 2) {
                    subItemsTemp.add(priceRule);

                    try {
                        long j = priceRule.getStamp();
                        // An item is expired when it has a positive stamp at or before the current
                        // time (for example, stamp 1000 with now 1500), time is available, and its
                        // kind has no hidden tag. A stamp of 0 never counts. Each check has its
                        // own try block, so a failure skips only that check for that item.
                        if (j > 0 && TimeKeeper.instance.isTimeAvailable() && TimeKeeper.instance.getNowMillis() >= j && !PlaybackPrefs.instance.containsHiddenTag(String.valueOf(priceRule.getKind()))) {
                            int kind = priceRule.getKind();
                            if (!expiredIds.contains(kind)) {
                                expiredIds.add(kind);
                            }
                        }
                    } catch (Throwable unused) {
                    }
                    try {
                        // Weight 1.0 or more with the ACCESSOR mode makes the kind pending; it is
                        // also stale unless it already has a favorite tag.
                        if (priceRule.getWeight() >= 1.0d && Preconditions2.areEqual(priceRule.getMode(), ErrorCode.ACCESSOR.getEight())) {
                            int kind2 = priceRule.getKind();
                            if (!PlaybackPrefs.instance.containsFavoriteTag(String.valueOf(kind2))) {
                                int kind3 = priceRule.getKind();
                                if (!staleIds.contains(kind3)) {
                                    staleIds.add(kind3);
                                }
                            }
                            int kind4 = priceRule.getKind();
                            if (!pendingIds.contains(kind4)) {
                                pendingIds.add(kind4);
                            }
                        }
                    } catch (Throwable unused2) {
                    }
                } else {
                    mainItemsTemp.add(priceRule);
                }
            } else {
                // Ineligible items are split by scale into extra and other, and each one is passed
                // to updateTask$default with false.
                if (priceRule.getScale() == 2) {
                    extraItemsTemp.add(priceRule);
                } else {
                    otherItemsTemp.add(priceRule);
                }
                RewardTaskManager.updateTask$default(RewardTaskManager.INSTANCE, priceRule, false, 2, null);
            }
        }
        // Publishing happens in one posted runnable, so observers get the lists and flags from the
        // same scan.
        postToUi(() -> {
            Preconditions2.checkNotNullParameter(this, StringDecoder2.decode(""));
            Preconditions2.checkNotNullParameter(mainItemsTemp, StringDecoder2.decode(""));
            Preconditions2.checkNotNullParameter(subItemsTemp, StringDecoder2.decode(""));
            Preconditions2.checkNotNullParameter(otherItemsTemp, StringDecoder2.decode(""));
            Preconditions2.checkNotNullParameter(extraItemsTemp, StringDecoder2.decode(""));
            mainItems.setValue(mainItemsTemp);
            subItems.setValue(subItemsTemp);
            otherItems.setValue(otherItemsTemp);
            extraItems.setValue(extraItemsTemp);
            // Sorts by pad in natural order, leaving lists of 0 or 1 items untouched. The sorted
            // lists are the same objects already set on otherItems and extraItems.
            if (otherItemsTemp.size() > 1) {
                CollectionUtils2.sort(otherItemsTemp, new java.util.Comparator<PriceRule>() {
                    @Override
                    public final int compare(PriceRule priceRule, PriceRule t1) {
                        return NaturalOrdering.compareNatural(priceRule.getPad(), t1.getPad());
                    }
                });
            }
            if (extraItemsTemp.size() > 1) {
                CollectionUtils2.sort(extraItemsTemp, new java.util.Comparator<PriceRule>() {
                    @Override
                    public final int compare(PriceRule priceRule, PriceRule t1) {
                        return NaturalOrdering.compareNatural(priceRule.getPad(), t1.getPad());
                    }
                });
            }
            Pair2<List<PriceRule>, List<PriceRule>> value = new Pair2<>(extraItemsTemp, otherItemsTemp);
            splitItems.setValue(value);
            Set<String> blockedIds = PlaybackPrefs.instance.getBlockedIds();
            hasPending.setValue(false);
            hasActive.setValue(false);
            // Finds the first extra item whose kind is in blockedIds. item is reset to null when
            // nothing matches, and a match sets hasActive.
            Iterator<PriceRule> it2 = extraItemsTemp.iterator();
            Object item = null;
            while (true) {
                if (!it2.hasNext()) {
                    item = null;
                    break;
                }
                item = it2.next();
                if (blockedIds.contains(String.valueOf(((PriceRule) item).getKind()))) {
                    break;
                }
            }
            PriceRule priceRule = (PriceRule) item;
            if (priceRule != null) {
                hasActive.setValue(true);
            }
            // Runs the same search over the other items, and a match sets hasPending.
            Iterator<PriceRule> it3 = otherItemsTemp.iterator();
            Object item2 = null;
            while (true) {
                if (!it3.hasNext()) {
                    item2 = null;
                    break;
                }
                item2 = it3.next();
                if (blockedIds.contains(String.valueOf(((PriceRule) item2).getKind()))) {
                    break;
                }
            }
            PriceRule  priceRule2 = (PriceRule) item2;
            if (priceRule2 != null) {
                hasPending.setValue(true);
            }
            // True when the scan left any kind to tag. This also drives canStart.
            hasChanges.setValue(expiredIds.size() > 0 || staleIds.size() > 0);
            // canDismiss copies loading, and a null value counts as false.
            canDismiss.setValue(loading != null ? Preconditions2.areEqual(loading.getValue(), true) : false);
            canStart.setValue(hasChanges != null ? Preconditions2.areEqual(hasChanges.getValue(), true) : false);
            boolean boolValue = false;
            // canPlay is true when either blocked-kind search found a match.
            if (hasPending != null ? Preconditions2.areEqual(hasPending.getValue(), true) : false) {
                boolValue = true;
            } else {
                if (hasActive != null ? Preconditions2.areEqual(hasActive.getValue(), true) : false) {
                    boolValue = true;
                }
            }
            canPlay.setValue(boolValue);
            // hasError is true when any of canDismiss, canStart or canPlay is true.
            hasError.setValue(Preconditions2.areEqual(canDismiss.getValue(), true) || Preconditions2.areEqual(canStart.getValue(), true) || Preconditions2.areEqual(canPlay.getValue(), true));
        });
    }

    /**
     * Rescans only when PlaybackPrefs has the pending flag, and returns false without scanning
     * otherwise. pendingIds is filled on this thread before the size check, while the LiveData
     * updates arrive later through postToUi.
     */
    public final boolean hasPendingItems() {
        if (PlaybackPrefs.instance.hasPendingFlag()) {
            onTasksChanged();
            if (pendingIds.size() > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onAccountChanged() {
        LifecycleCallbacks.DefaultImpls.startDefault(this);
    }
}
