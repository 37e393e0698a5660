/*
 * Reads reward-plan and counter values from RemoteConfigProvider's current config and derives
 * totals, tiers and reward items from them. Every getter reads the config at call time, and
 * nothing is cached here. buildItems and getAdsCash both rest on getWeightSum, the sum of the plan
 * items' zoom values; getActiveWeight sums angle values only when hasActiveEntry holds.
 * getAllPages is the one method that reads task repositories instead of the config.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class StatsSummary {
    public static final StatsSummary instance = new StatsSummary();
    public static final StatsSummary INSTANCE = instance;

    private StatsSummary() {
    }

    private final List<Reading> getAltTiers() {
        return RemoteConfigProvider.INSTANCE.getConfig().getAltTierList();
    }

    private final List<Reading> getTiers() {
        return RemoteConfigProvider.INSTANCE.getConfig().getTierList();
    }

    // Uses 3 entries when bit 2 of the mask marks the count as defaulted.
    public static List buildItemsWithDefaults(StatsSummary statsSummary, TrackedEvent trackedEvent, int count, int mask, Object marker) {
        if ((mask & 2) != 0) {
            count = 3;
        }
        return statsSummary.buildItems(trackedEvent, count);
    }

    public final int getCountA() {
        return RemoteConfigProvider.INSTANCE.getConfig().getCountA();
    }

    public final int getCountB() {
        return RemoteConfigProvider.INSTANCE.getConfig().getCountB();
    }

    public final int getCountC() {
        return RemoteConfigProvider.INSTANCE.getConfig().getCountC();
    }

    public final int getCoinsPerUnit() {
        return RemoteConfigProvider.INSTANCE.getConfig().getScale();
    }

    public final int getCountTotal() {
        // Sum of counters A and E.
        return getCountA() + getCountE();
    }

    public final List<PlanItem> getEntries() {
        return RemoteConfigProvider.INSTANCE.getConfig().getPlanItems();
    }

    public final int getCountE() {
        return RemoteConfigProvider.INSTANCE.getConfig().getCountE();
    }

    public final int getCountF() {
        return RemoteConfigProvider.INSTANCE.getConfig().getCountF();
    }

    public final List<RewardItem> buildItems(TrackedEvent trackedEvent, int n) {
        IntrinsicChecks.checkNotNullParameter(trackedEvent, StringDecoder2.decode(""));
        // The weight sum covers all plan items, including those trimmed away below.
        double entries = getWeightSum();
        List trimmedEntries = getEntries();
        // At most n items are used, taken from the start of the list.
        if (trimmedEntries.size() > n) {
            trimmedEntries = trimmedEntries.subList(0, n);
        }
        List list = trimmedEntries;
        Collection arrayList = new ArrayList(CollectionsUtil.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            PlanItem planItem = (PlanItem) it.next();
            // Each amount is (zoom / sum) * (startTime * sum), truncated to int: zooms 2 and 3
            // with start time 10 give 20 and 30. A zero sum gives NaN, which casts to 0.
            arrayList.add(new RewardItem((int) (((planItem.getZoom() * 1.0d) / entries) * ((double) trackedEvent.getStartTime() * entries)), planItem.getOffsetY()));
        }
        return CollectionsUtil.toList((Iterable) arrayList);
    }

    public final int getCountG() {
        return RemoteConfigProvider.INSTANCE.getConfig().getCountG();
    }

    public final int getCountH() {
        return RemoteConfigProvider.INSTANCE.getConfig().getCountH();
    }

    public final int getCountI() {
        return RemoteConfigProvider.INSTANCE.getConfig().getCountI();
    }

    public final int getCountJ() {
        return RemoteConfigProvider.INSTANCE.getConfig().getCountJ();
    }

    public final double getAdsCash() {
        // Same value as getWeightSum.
        return getWeightSum();
    }

    public final double getAdsCashBalance() {
        // Same as getActiveWeight, so it is 0 when no active entry exists.
        return getActiveWeight();
    }

    public final double getWeightSum() {
        // Sums zoom over every plan item; an empty list gives 0.
        Iterator<PlanItem> it = getEntries().iterator();
        double size = 0.0d;
        while (it.hasNext()) {
            size += it.next().getZoom();
        }
        return size;
    }

    public final int getCountK() {
        return RemoteConfigProvider.INSTANCE.getConfig().getCountK();
    }

    public final List<TrackedEvent> getAllPages() {
        // The result lists cached, current and pending task items, then synced items, in that
        // order; duplicates across sources are kept.
        List<TrackedEvent> arrayList = new ArrayList<>();
        TaskListRepository itemRepository2 = TaskListRepository.INSTANCE;
        arrayList.addAll(itemRepository2.loadCachedItems());
        arrayList.addAll(itemRepository2.copyItems());
        arrayList.addAll(itemRepository2.copyPendingItems());
        arrayList.addAll(SyncedItemRepository.INSTANCE.getItemsCopy());
        return arrayList;
    }

    public final int getCountL() {
        return RemoteConfigProvider.INSTANCE.getConfig().getCountL();
    }

    public final int getCountM() {
        return RemoteConfigProvider.INSTANCE.getConfig().getCountM();
    }

    public final Reading selectTier(float count) {
        List tiers = getTiers();
        // An empty tier list yields a new Reading(0, 1.0) instead of a configured tier.
        if (tiers.isEmpty()) {
            return new Reading(0, 1.0d);
        }
        Iterator it = tiers.iterator();
        // The scan starts from the last tier and keeps the last tier in list order whose count is
        // at most the given count; if none qualifies, the last tier stays. With thresholds 0, 10
        // and 20, a count of 15 picks the 10 tier and -1 picks the 20 tier.
        Object next = CollectionsUtil.last(tiers);
        while (it.hasNext()) {
            Object next2 = it.next();
            if (count >= ((Reading) next2).getCount()) {
                next = next2;
            }
        }
        return (Reading) next;
    }

    public final boolean isFlagA() {
        return RemoteConfigProvider.INSTANCE.getConfig().isFlagA();
    }

    public final boolean isFlagB() {
        return RemoteConfigProvider.INSTANCE.getConfig().isFlagB();
    }

    public final Reading selectAltTier(float count) {
        List altTiers = getAltTiers();
        if (altTiers.isEmpty()) {
            return new Reading(0, 1.0d);
        }
        Iterator it = altTiers.iterator();
        // Same selection as selectTier, over the alternative tier list.
        Object next = CollectionsUtil.last(altTiers);
        while (it.hasNext()) {
            Object next2 = it.next();
            if (count >= ((Reading) next2).getCount()) {
                next = next2;
            }
        }
        return (Reading) next;
    }

    public final String getVersionString() {
        RemoteConfigProvider remote = RemoteConfigProvider.INSTANCE;
        // Joins version, seed and build with underscores.
        return remote.getConfig().getVersion() + "_" + remote.getConfig().getSeed() + "_" + remote.getConfig().getBuild();
    }

    public final boolean hasActiveEntry() {
        Iterator<PlanItem> it = RemoteConfigProvider.INSTANCE.getConfig().getPlanItems().iterator();
        PlanItem planItem = null;
        while (it.hasNext()) {
            PlanItem next = it.next();
            // The search stops at the first plan item with a positive angle.
            if (next.getAngle() > 0.0d) {
                planItem = next;
                break;
            }
        }
        if (planItem != null) {
            RemoteConfigProvider remote = RemoteConfigProvider.INSTANCE;
            // Such an item counts only when counter H is positive and the tier list is non-empty.
            return remote.getConfig().getCountH() > 0 && remote.getConfig().getTierList().size() > 0;
        }
        return false;
    }

    public final double getActiveWeight() {
        // Without an active entry, the angles are ignored and 0 is returned.
        if (!hasActiveEntry()) {
            return 0.0d;
        }
        Iterator<PlanItem> it = getEntries().iterator();
        double size = 0.0d;
        while (it.hasNext()) {
            size += it.next().getAngle();
        }
        return size;
    }
}
