/*
 * Picks one highlighted frame from the remote level configuration and computes a randomized,
 * scaled budget from weighted member lists. Every method reads the level snapshot afresh from
 * RemoteConfigProvider rather than caching it. selectFrame labels copies of the configured
 * segments, then marks the first eligible level-1 or level-2 segment using the metric slot from
 * findSlot and any cached payment pairs, falling back to a random level-2 segment. computeBudget
 * maps a mode value (sampled when zero) onto one group's member weights, rolls against their
 * prefix sums and returns the matching index entry times a scale. Debug output is posted to
 * DebugRunner as lambdas over holder objects.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FrameBudget extends BasePlanner {

    /**
     * Shared gate through which selectFrame and computeExcess check that the snapshot is complete
     * before doing any work.
     */
    public final static Availability Availability = new Availability(null);
    /**
     * Tag passed with every log call in this class.
     */
    private final String logTag = StringCipher.decode("");

    public static final class Availability {
        private Availability() {
        }

        public Availability(ConstructorMarker marker) {
            this();
        }

        /**
         * Returns true only when a level snapshot exists and its segments, indices, groups and
         * metrics lists are all non-null and non-empty; it is the snapshot from the second read
         * that gets checked.
         */
        public final boolean hasAllData() {
            if (RemoteConfigProvider.INSTANCE.getConfig().getLevelConfig() == null) {
                return false;
            }
            Snapshot snapshot = RemoteConfigProvider.INSTANCE.getConfig().getLevelConfig();
            if (snapshot != null) {
                Collection segments = snapshot.getSegments();
                return !(segments == null || segments.isEmpty())
                        && !(snapshot.getIndices() == null || snapshot.getIndices().isEmpty())
                        && !(snapshot.getGroups() == null || snapshot.getGroups().isEmpty())
                        && !(snapshot.getMetrics() == null || snapshot.getMetrics().isEmpty());
            }
            return false;
        }
    }

    /**
     * Bit 1 of mask replaces kind with getDefaultValue() and bit 2 replaces nodeId with the
     * configured slot index; marker is ignored. selectFrame passes mask 3, so both of its literal
     * zeros are discarded.
     */
    public static Snapshot.Metrics findSlotDefault(FrameBudget frameBudget, int kind, int nodeId, int mask, Object marker) {
        return frameBudget.findSlot((mask & 1) != 0 ? frameBudget.getDefaultValue() : kind,
                (mask & 2) != 0 ? Config.instance.getSlotIndex() : nodeId);
    }

    /**
     * Bit 1 of mask forces modeOverride to 0, which makes computeBudget sample the mode itself.
     */
    public static int computeBudgetDefault(FrameBudget frameBudget, int modeOverride, int mask, Object marker) {
        return frameBudget.computeBudget((mask & 1) != 0 ? 0 : modeOverride);
    }

    /**
     * Only kind 0 can return a metric: it is the entry at position nodeId, with -1 meaning no
     * slot. A non-empty segments list is also required even though only metrics are read. With
     * three metrics, nodeId 2 returns the third and nodeId 3 returns null.
     */
    public final Snapshot.Metrics findSlot(int kind, int nodeId) {
        Snapshot snapshot = RemoteConfigProvider.INSTANCE.getConfig().getLevelConfig();
        if (snapshot == null) {
            return null;
        }
        List segList = snapshot.getSegments();
        if (segList == null || segList.isEmpty()) {
            return null;
        }
        List slotList;
        switch (kind) {
            case 0:
                slotList = snapshot.getMetrics();
                if (slotList == null || slotList.isEmpty()) {
                    return null;
                }
                if (nodeId == -1) {
                    return null;
                }
                if (nodeId < slotList.size()) {
                    return (Snapshot.Metrics) slotList.get(nodeId);
                }
                return null;
            case 1:
                return null;
            default:
                return null;
        }
    }

    private final boolean exceedsLimit(int amount) {
        Limits limits = Limits.INSTANCE;
        // The limit is unit times count, so with unit 10 and count 5 it is 50; used 45 plus amount
        // 5 gives 50, which already counts as exceeding.
        int limit = limits.getUnit() * limits.getCount();
        return Usage.instance.getUsed() + amount >= limit;
    }

    /**
     * Returns the full labelled frame list together with the chosen element of that same list, or
     * null when the snapshot is incomplete.
     */
    public final Pair2<List<Snapshot.Segment>, Snapshot.Segment> selectFrame() {
        if (!Availability.hasAllData()) {
            return null;
        }
        Snapshot snapshot = RemoteConfigProvider.INSTANCE.getConfig().getLevelConfig();
        if (snapshot == null) {
            return null;
        }
        List<Snapshot.Segment> segments = snapshot.getSegments();
        if (segments == null || segments.isEmpty()) {
            return null;
        }
        // The loop below sets weights and labels on these copies rather than on the segments held
        // by the snapshot.
        List<Snapshot.Segment> frames = new ArrayList<>();
        for (Snapshot.Segment frame : segments) {
            frames.add(Snapshot.Segment.copy$default(frame, 0, 0, 0.0, 0, null, 31, null));
        }
        // Slot for the default kind and configured slot index; it may be null, which makes every
        // frame ineligible in the matching loop.
        Snapshot.Metrics slot = findSlotDefault(this, 0, 0, 3, null);
        MeasureUnit tokenState = RewardTaskManager.INSTANCE.getTokenState();
        for (Snapshot.Segment frame : frames) {
            // Default label of token symbol plus formatted weight; the chosen frame's label may be
            // overwritten below.
            frame.setLabel(tokenState.getSymbol() + MeasureUnit.format$default(tokenState, frame.getWeight(), false, 2, null));
        }
        int selected = -1;
        List keys = new ArrayList<>();
        Iterable pairs = EntryRepository.queryPairs$default(PaymentScheduler.INSTANCE.getCache(), null, false, 3, null);
        Map pairsByKey = null;
        if (pairs != null) {
            // Capacity is sized from the pair count and is never below 16.
            int capacity = RangesUtil.coerceAtLeast(MapsUtil.mapCapacity(CollectionsUtil.collectionSizeOrDefault(pairs, 10)), 16);
            Map byKey = new LinkedHashMap<>(capacity);
            for (Object item : pairs) {
                // Pairs are keyed by the id of their CashAmount; a later pair with the same id
                // replaces the earlier one.
                byKey.put(((CashAmount) ((Pair2) item).getFirst()).getId(), item);
            }
            pairsByKey = MapsUtil.toMutableMap(byKey);
        }
        // A null query result becomes an empty map, which routes to the random level-2 choice.
        if (pairsByKey == null) {
            pairsByKey = new LinkedHashMap<>();
        }
        // Without any known pairs, a random level-2 frame is chosen.
        if (pairsByKey.isEmpty()) {
            Collection<Snapshot.Segment> candidates = new ArrayList<>();
            for (Snapshot.Segment frame : frames) {
                if (frame.getLevel() == 2) {
                    candidates.add(frame);
                }
            }
            // A segment's start is treated as its 1-based position in frames, so start 3 selects
            // frames.get(2).
            int index = ((Snapshot.Segment) CollectionsUtil.random(candidates, BaseRandom.Companion)).getStart() - 1;
            return new Pair2<>(frames, frames.get(index));
        }
        for (Map.Entry entry : (Set<Map.Entry>) pairsByKey.entrySet()) {
            keys.add(entry.getKey());
        }
        boolean found = false;
        // The first frame in list order that qualifies wins: a level-1 frame needs slot depth 1
        // and slot height equal to its end, a level-2 frame needs slot depth 2, and every other
        // level is skipped.
        for (IndexedItem item : CollectionsUtil.withIndex(frames)) {
            Snapshot.Segment frame = (Snapshot.Segment) item.getValue();
            int level = frame.getLevel();
            if (level != 1) {
                if (level != 2 || slot == null || slot.getDepth() != 2) {
                    continue;
                }
                frame.setWeight(slot.getRatio());
                frame.setLabel(String.valueOf(slot.getRatio()));
            } else {
                if (slot == null || slot.getDepth() != 1 || slot.getHeight() != frame.getEnd()) {
                    continue;
                }
                // The frame end is used as the pair id; a match supplies the rate and a label with
                // a delta from the item weight, otherwise the slot ratio is used for both.
                Pair2 match = (Pair2) pairsByKey.get(frame.getEnd());
                if (match != null) {
                    frame.setWeight(((CashAmount) match.getFirst()).getRate());
                    frame.setLabel(((CashAmount) match.getFirst()).formatWithDelta(((ItemInfo) match.getSecond()).getWeight()));
                } else {
                    frame.setWeight(slot.getRatio());
                    frame.setLabel(String.valueOf(slot.getRatio()));
                }
            }
            selected = item.getIndex();
            found = true;
            break;
        }
        // No frame qualified, so a random level-2 frame is chosen by the same 1-based start rule.
        if (!found) {
            Collection<Snapshot.Segment> candidates = new ArrayList<>();
            for (Snapshot.Segment frame : frames) {
                if (frame.getLevel() == 2) {
                    candidates.add(frame);
                }
            }
            selected = ((Snapshot.Segment) CollectionsUtil.random(candidates, BaseRandom.Companion)).getStart() - 1;
        }
        Snapshot.Segment chosen = frames.get(selected);
        if (chosen.getLevel() == 2) {
            // The weight is truncated, so 7.9 is tested as 7; a positive weight that would reach
            // the usage limit is replaced by -1.0 and logged.
            int weight = (int) chosen.getWeight();
            if (weight > 0 && exceedsLimit(weight)) {
                DebugRunner.INSTANCE.post(() -> logAsyncFrame(this, chosen));
                chosen.setWeight(-1.0);
            }
        }
        return new Pair2<>(frames, chosen);
    }

    /**
     * Returns the snapshot count, or null when no snapshot exists.
     */
    public final Integer getCode() {
        Snapshot snapshot = getSnapshot();
        return snapshot != null ? Integer.valueOf(snapshot.getCount()) : null;
    }

    private final Snapshot getSnapshot() {
        return RemoteConfigProvider.INSTANCE.getConfig().getLevelConfig();
    }

    /**
     * Default kind for findSlot, taken from the configured day count.
     */
    public final int getDefaultValue() {
        return Config.instance.getDayCount();
    }

    /**
     * Sums the truncated ratios of depth-2 metrics and returns how far that sum exceeds the
     * configured balance, never below 0. Ratios 3.7 and 2.2 give 3 + 2 = 5; a balance of 2.0
     * returns 3, and a balance of 5.5 returns 0.
     */
    public final int computeExcess() {
        if (!Availability.hasAllData()) {
            return 0;
        }
        if (isDebug()) {
            log(this.logTag, StringCipher.decode(""));
        }
        Snapshot snapshot = getSnapshot();
        if (snapshot == null) {
            return 0;
        }
        List metricList = snapshot.getMetrics();
        if (isDebug()) {
            log(this.logTag, StringCipher.decode("") + metricList);
        }
        if (metricList == null || metricList.isEmpty()) {
            return 0;
        }
        int totalIncome = 0;
        Iterable iterable = metricList;
        for (Object element : iterable) {
            Snapshot.Metrics metric = (Snapshot.Metrics) element;
            if (metric.getDepth() == 2) {
                totalIncome += (int) metric.getRatio();
            }
        }
        double allowed = Config.instance.getBalance();
        if (isDebug()) {
            log(this.logTag, StringCipher.decode("") + totalIncome + StringCipher.decode("") + allowed);
        }
        return Math.max(0, (int) (((double) totalIncome) - allowed));
    }

    public final int computeBudget(int modeOverride) {
        List<Snapshot.Group2> groups;
        Snapshot snapshot = getSnapshot();
        int index = 0;
        if (snapshot != null) {
            groups = snapshot.getGroups();
        } else {
            groups = null;
        }
        if (groups == null || groups.isEmpty()) {
            return 0;
        }
        // Mutable holders are used because the logging lambdas below capture these values, and
        // Java lambdas can only capture locals that are never reassigned.
        IntHolder m = new IntHolder();
        m.value = modeOverride;

        DoubleHolder scale = new DoubleHolder();
        scale.value = 1.0;

        ObjectHolder<String> label = new ObjectHolder<>();
        label.value = "";

        // A zero mode means none was given: the mode, scale and label then come from the usage
        // sample.
        if (modeOverride == 0) {
            Sample sample = RangeSampler.buildUsageSummaryDefault(RangeSampler.instance, 0, 1, null);
            m.value = (int) sample.getTotal();
            scale.value = sample.getRatio();
            label.value = sample.getLabel();
        }

        // The last group that the mode reaches decides the member counts.
        ObjectHolder<List<Integer>> range = new ObjectHolder<>();
        // Starts from the last group's members so that a mode below every rank still has a range.
        // With ranks 0, 10 and 20 and mode 15, the groups at ranks 0 and 10 both match and the
        // second one is kept.
        if (!groups.isEmpty()) {
            range.value = groups.get(groups.size() - 1).getMembers();
            for (Snapshot.Group2 segment : groups) {
                if (m.value >= segment.getRank()) {
                    DebugRunner.INSTANCE.post(() -> logStep(this, m, segment));
                    range.value = segment.getMembers();
                }
            }
        }
        DebugRunner.INSTANCE.post(() -> logSegments(this, label, groups, m));

        IntHolder picked = new IntHolder();
        List<Integer> base = range.value;
        if (base != null && !base.isEmpty()) {
            Snapshot current = RemoteConfigProvider.INSTANCE.getConfig().getLevelConfig();
            Preconditions2.checkNotNull(current);
            List<Integer> indices = current.getIndices();
            Preconditions2.checkNotNull(indices);
            DebugRunner.INSTANCE.post(() -> logHeader(this, indices));
            IntHolder runningTotal = new IntHolder();
            int size = range.value.size();
            DebugRunner.INSTANCE.post(() -> logRange(this, range));
            // Running totals of the member weights: members [2, 3, 5] give prefix sums [2, 5, 10]
            // and a total of 10.
            List<Integer> prefixSums = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                int step = range.value.get(i).intValue();
                int position = i;
                DebugRunner.INSTANCE.post(() -> logAccumulate(this, position, runningTotal, step));
                prefixSums.add(Integer.valueOf(runningTotal.value += step));
            }
            DebugRunner.INSTANCE.post(() -> logPrefixSums(this, range, prefixSums));
            DebugRunner.INSTANCE.post(() -> logTotal(this, runningTotal));
            // The roll is drawn uniformly from 1 to the total, both ends included.
            int roll = 1;
            try {
                roll = RangesUtil.random(new IntInterval(1, runningTotal.value), BaseRandom.Companion);
            } catch (Exception ignored) {
                // Falls back to 1 when no roll can be drawn.
            }
            int rolled = roll;
            DebugRunner.INSTANCE.post(() -> logCount(this, rolled));
            int count = prefixSums.size();
            // The first prefix sum at or above the roll picks the index entry at the same
            // position, so roll 4 against [2, 5, 10] picks indices.get(1). Each member weight
            // therefore sets the chance of its position.
            for (; index < count; index++) {
                int position = index;
                DebugRunner.INSTANCE.post(() -> logIndexCheck(this, rolled, position, indices));
                if (roll <= prefixSums.get(index).intValue()) {
                    picked.value = indices.get(index).intValue();
                    DebugRunner.INSTANCE.post(() -> logPick(this, position, prefixSums, picked));
                    break;
                }
            }
        }

        // The picked value is scaled, truncated and raised to at least 1: picked 30 with scale 1.5
        // gives 45, and no pick (0) gives 1.
        int finalRange = Math.max((int) (picked.value * scale.value), 1);
        DebugRunner.INSTANCE.post(() -> logSummary(this, label, picked, scale, finalRange));
        return finalRange;
    }

    /**
     * Logs the level-2 frame whose weight was cleared because of the usage limit.
     */
    private static final void logAsyncFrame(FrameBudget frameBudget, Snapshot.Segment frame) {
        Preconditions2.checkNotNullParameter(frameBudget, StringCipher.decode(""));
        Preconditions2.checkNotNullParameter(frame, StringCipher.decode(""));
        AppLog2.debug(frameBudget.logTag, StringCipher.decode("") + frame + StringCipher.decode(""));
    }

    /**
     * Logs the roll, the position being tested and the index entry at that position.
     */
    private static final void logIndexCheck(FrameBudget frameBudget, int roll, int index, List list) {
        Preconditions2.checkNotNullParameter(frameBudget, StringCipher.decode(""));
        Preconditions2.checkNotNullParameter(list, StringCipher.decode(""));
        frameBudget.log(frameBudget.logTag,
                StringCipher.decode("")
                + roll + StringCipher.decode("") + index + StringCipher.decode("")
                + ((Number) list.get(index)).intValue());
    }

    /**
     * Logs the sample label, the picked value, the scale and the final result.
     */
    private static final void logSummary(FrameBudget frameBudget, ObjectHolder label, IntHolder picked, DoubleHolder scale, int result) {
        Preconditions2.checkNotNullParameter(frameBudget, StringCipher.decode(""));
        Preconditions2.checkNotNullParameter(label, StringCipher.decode(""));
        Preconditions2.checkNotNullParameter(picked, StringCipher.decode(""));
        Preconditions2.checkNotNullParameter(scale, StringCipher.decode(""));
        frameBudget.log(frameBudget.logTag,
                StringCipher.decode("") + (String) label.value
                + StringCipher.decode("") + picked.value
                + StringCipher.decode("") + scale.value + StringCipher.decode("") + result);
    }

    /**
     * Logs the sample label, then each group with its position and members, using one message for
     * the first group the mode reaches, another for later reaching groups and a third for groups
     * it does not reach.
     */
    private static final void logSegments(FrameBudget frameBudget, ObjectHolder label, List list, IntHolder mode) {
        Preconditions2.checkNotNullParameter(frameBudget, StringCipher.decode(""));
        Preconditions2.checkNotNullParameter(label, StringCipher.decode(""));
        Preconditions2.checkNotNullParameter(mode, StringCipher.decode(""));
        frameBudget.log(frameBudget.logTag,
                StringCipher.decode(""));
        frameBudget.log(frameBudget.logTag,
                StringCipher.decode("")
                + (String) label.value);
        boolean first = true;
        for (IndexedItem item : (Iterable<IndexedItem>) CollectionsUtil.withIndex(list)) {
            Snapshot.Group2 segment = (Snapshot.Group2) item.getValue();
            if (mode.value >= segment.getRank()) {
                if (first) {
                    frameBudget.log(frameBudget.logTag,
                            StringCipher.decode("") + item.getIndex()
                            + StringCipher.decode("") + segment.getMembers());
                    first = false;
                    continue;
                }
                frameBudget.log(frameBudget.logTag,
                        StringCipher.decode("")
                        + item.getIndex() + StringCipher.decode("") + segment.getMembers());
                continue;
            }
            frameBudget.log(frameBudget.logTag,
                    StringCipher.decode("") + item.getIndex()
                    + StringCipher.decode("") + segment.getMembers());
        }
    }

    /**
     * Logs the sum of all member weights, which is the upper bound of the roll.
     */
    private static final void logTotal(FrameBudget frameBudget, IntHolder total) {
        Preconditions2.checkNotNullParameter(frameBudget, StringCipher.decode(""));
        Preconditions2.checkNotNullParameter(total, StringCipher.decode(""));
        frameBudget.log(frameBudget.logTag,
                StringCipher.decode("") + total.value
                + StringCipher.decode(""));
    }

    /**
     * Logs the member list that the weights are read from.
     */
    private static final void logRange(FrameBudget frameBudget, ObjectHolder range) {
        Preconditions2.checkNotNullParameter(frameBudget, StringCipher.decode(""));
        Preconditions2.checkNotNullParameter(range, StringCipher.decode(""));
        frameBudget.log(frameBudget.logTag,
                StringCipher.decode("")
                + range.value
                + StringCipher.decode(""));
    }

    /**
     * Logs each group whose rank the mode reaches while the range is being chosen.
     */
    private static final void logStep(FrameBudget frameBudget, IntHolder mode, Snapshot.Group2 segment) {
        Preconditions2.checkNotNullParameter(frameBudget, StringCipher.decode(""));
        Preconditions2.checkNotNullParameter(mode, StringCipher.decode(""));
        Preconditions2.checkNotNullParameter(segment, StringCipher.decode(""));
        AppLog2.debug(frameBudget.logTag,
                StringCipher.decode("") + mode.value + StringCipher.decode("")
                + segment.getRank() + StringCipher.decode("") + segment);
    }

    /**
     * Logs the winning position, its prefix sum and the index entry picked from it.
     */
    private static final void logPick(FrameBudget frameBudget, int index, List list, IntHolder picked) {
        Preconditions2.checkNotNullParameter(frameBudget, StringCipher.decode(""));
        Preconditions2.checkNotNullParameter(list, StringCipher.decode(""));
        Preconditions2.checkNotNullParameter(picked, StringCipher.decode(""));
        frameBudget.log(frameBudget.logTag,
                StringCipher.decode("") + index
                + StringCipher.decode("") + ((Number) list.get(index)).intValue()
                + StringCipher.decode("") + picked.value);
    }

    /**
     * Logs the drawn roll.
     */
    private static final void logCount(FrameBudget frameBudget, int roll) {
        Preconditions2.checkNotNullParameter(frameBudget, StringCipher.decode(""));
        frameBudget.log(frameBudget.logTag, StringCipher.decode("") + roll);
    }

    /**
     * Logs one accumulation step as the running total plus the next weight.
     */
    private static final void logAccumulate(FrameBudget frameBudget, int index, IntHolder total, int step) {
        Preconditions2.checkNotNullParameter(frameBudget, StringCipher.decode(""));
        Preconditions2.checkNotNullParameter(total, StringCipher.decode(""));
        frameBudget.log(frameBudget.logTag,
                StringCipher.decode("") + index + StringCipher.decode("")
                + total.value + "+" + step + StringCipher.decode(""));
    }

    /**
     * Logs the index list that positions are mapped onto.
     */
    private static final void logHeader(FrameBudget frameBudget, List list) {
        Preconditions2.checkNotNullParameter(frameBudget, StringCipher.decode(""));
        Preconditions2.checkNotNullParameter(list, StringCipher.decode(""));
        frameBudget.log(frameBudget.logTag,
                StringCipher.decode("") + list);
    }

    /**
     * Logs the member weights followed by their prefix sums.
     */
    private static final void logPrefixSums(FrameBudget frameBudget, ObjectHolder range, List list) {
        Preconditions2.checkNotNullParameter(frameBudget, StringCipher.decode(""));
        Preconditions2.checkNotNullParameter(range, StringCipher.decode(""));
        Preconditions2.checkNotNullParameter(list, StringCipher.decode(""));
        frameBudget.log(frameBudget.logTag,
                StringCipher.decode("")
                + range.value);
        frameBudget.log(frameBudget.logTag,
                StringCipher.decode("")
                + list);
    }
}
