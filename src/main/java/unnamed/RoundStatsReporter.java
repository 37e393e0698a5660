/*
 * Runs weighted-selection rounds over a copy of the task items on a worker thread and writes the
 * outcome to the debug log. The two public schedule methods reject non-positive round counts and
 * post one of two private runs with no delay. The ranked run calls selectByWeight each round,
 * counts how often each type comes first, and logs the types by that count as shares of rounds and
 * of total createdAt. The grouped run calls balance each round and records, for each flagged type,
 * the set of list positions it landed in. Both runs tag their lines with the start time and end
 * with the elapsed seconds.
 */
package unnamed;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RoundStatsReporter {

    // Balances the items i times and logs, per flagged type, every position it was placed at.
    private static final void logGroupedStats(int i) {
        DecimalFormat decimalFormat = new DecimalFormat(StringDecoder2.decode(""));
        decimalFormat.setRoundingMode(RoundingMode.FLOOR);

        // Maps each type to its event; with duplicate types the later item in the list wins, and
        // that event's type, name and URL are what get logged.
        HashMap hashMap = new HashMap();
        List items = TaskListRepository.INSTANCE.copyItems();
        // Only types whose event has a positive createdAt and an empty referrer get a position
        // set; LinkedHashMap keeps the final log in order of first flagging.
        Map linkedHashMap = new LinkedHashMap();
        Iterator it = items.iterator();
        long j = 0;
        int i2 = 0;
        int i3 = 0;
        while (it.hasNext()) {
            TrackedEvent trackedEvent = (TrackedEvent) it.next();
            hashMap.put(trackedEvent.getType(), trackedEvent);
            // Items with zero or negative createdAt are left out of the count i2, the sum j and
            // the flagged set.
            if (trackedEvent.getCreatedAt() > 0) {
                i2++;
                j += trackedEvent.getCreatedAt();
                if (trackedEvent.isReferrerEmpty()) {
                    linkedHashMap.put(trackedEvent.getType(), new HashSet());
                    i3++;
                }
            }
        }
        long startTime = System.currentTimeMillis();
        AppLog2.debug(StringDecoder2.decode(""), StringDecoder2.decode("") + startTime + StringDecoder2.decode("") + i + StringDecoder2.decode("") + items.size() + StringDecoder2.decode("") + i2 + StringDecoder2.decode("") + j + StringDecoder2.decode("") + i3 + StringDecoder2.decode(""));
        // With no flagged type there is nothing to track, so balancing is skipped and only a short
        // line is logged before the timing line.
        if (i3 <= 0) {
            AppLog2.debug(StringDecoder2.decode(""), StringDecoder2.decode("") + startTime + StringDecoder2.decode(""));
        } else {
            for (int i6 = 0; i6 < i; i6++) {
                // Each round balances the full item list again; an empty result adds nothing for
                // that round.
                List balanced = WeightedListBalancer.balance(items);
                if (!balanced.isEmpty()) {
                    int size = balanced.size();
                    for (int i9 = 0; i9 < size; i9++) {
                        TrackedEvent trackedEvent2 = (TrackedEvent) balanced.get(i9);
                        if (trackedEvent2 != null) {
                            // Unflagged types have no set and are ignored; the HashSet keeps each
                            // position once however many rounds repeat it.
                            HashSet positionSet = (HashSet) linkedHashMap.get(trackedEvent2.getType());
                            if (positionSet != null) {
                                positionSet.add(i9);
                            }
                        }
                    }
                }
            }
            for (Pair pair : (List<Pair>) MapUtils.toEntryList(linkedHashMap)) {
                // Looks up the event for the flagged type to label its log line.
                TrackedEvent trackedEvent3 = (TrackedEvent) hashMap.get(pair.getFirst());

                // Positions are walked in ascending order, so the joined list reads low to high.
                Iterator positionIterator = CollectionUtils2.toSortedList((HashSet) pair.getSecond()).iterator();
                String positions = "";
                int maxResultLen = 0;
                while (positionIterator.hasNext()) {
                    // Stored positions are 0-based; adding 1 logs them 1-based, and maxResultLen
                    // ends as the largest, e.g. the set {0, 2} gives "1,3," and a maximum of 3.
                    int result = ((Number) positionIterator.next()).intValue() + 1;
                    if (result > maxResultLen) {
                        maxResultLen = result;
                    }
                    positions = positions + result + ",";
                }
                // Drops the last character of the joined list when it ends with the decoded
                // suffix.
                if (StringUtilsKt.endsWith(positions, StringDecoder2.decode(""), false, 2, null)) {
                    positions = positions.substring(0, positions.length() - 1);
                }
                AppLog2.debug(StringDecoder2.decode(""), StringDecoder2.decode("") + startTime + StringDecoder2.decode("") + trackedEvent3.getType() + StringDecoder2.decode("") + maxResultLen + StringDecoder2.decode("") + positions + StringDecoder2.decode("") + trackedEvent3.getEventName() + StringDecoder2.decode("") + trackedEvent3.getUrl() + "]");
            }
        }
        // Elapsed time is logged in seconds as a float, e.g. 2500 ms gives 2.5.
        AppLog2.debug(StringDecoder2.decode(""), StringDecoder2.decode("") + startTime + StringDecoder2.decode("") + ((System.currentTimeMillis() - startTime) / 1000.0f) + "");
    }

    /**
     * For i rounds, takes the first element of each weighted selection and counts, per type, how
     * often it came first; the counts are then logged highest first.
     */
    private static final void logRankedStats(int i) {
        DecimalFormat decimalFormat = new DecimalFormat(StringDecoder2.decode(""));
        decimalFormat.setRoundingMode(RoundingMode.FLOOR);

        HashMap hashMap = new HashMap();
        HashMap hashMap2 = new HashMap();

        List items = TaskListRepository.INSTANCE.copyItems();

        Iterator it = items.iterator();
        long total = 0;
        int i2 = 0;
        while (it.hasNext()) {
            TrackedEvent it2 = (TrackedEvent) it.next();
            // Keeps the last event seen per type for labelling; only positive createdAt values go
            // into i2 and total.
            hashMap2.put(it2.getType(), it2);
            if (it2.getCreatedAt() > 0) {
                i2++;
                total += it2.getCreatedAt();
            }
        }
        long startTime = System.currentTimeMillis();
        AppLog2.debug(StringDecoder2.decode(""), StringDecoder2.decode("") + startTime + StringDecoder2.decode("") + i + StringDecoder2.decode("") + items.size() + StringDecoder2.decode("") + i2 + StringDecoder2.decode("") + total + StringDecoder2.decode(""));

        for (int i6 = 0; i6 < i; i6++) {
            // An empty selection skips the round, so the counts can sum to fewer than i.
            List selected = WeightedListBalancer.selectByWeight(items, false, 2, null);
            if (!selected.isEmpty()) {
                TrackedEvent trackedEvent2 = (TrackedEvent) selected.get(0);
                Integer count;
                Integer type;
                // A type starts at 1 on its first win and gains 1 on each later win.
                if (hashMap.containsKey(trackedEvent2.getType())) {
                    Integer previous = (Integer) hashMap.get(trackedEvent2.getType());
                    count = previous + 1;
                    type = trackedEvent2.getType();
                } else {
                    type = trackedEvent2.getType();
                    count = 1;
                }
                Integer replaced = (Integer) hashMap.put(type, count);
            }
        }

        // Highest selection count first
        for (Pair pair : (List<Pair>) CollectionUtils2.sortedWith(MapUtils.toEntryList(hashMap), new Comparator<Pair>() {
            @Override
            public final int compare(Pair pair2, Pair pair3) {
                // The arguments are swapped so that larger counts sort first.
                return NaturalOrdering.compareNatural((Integer) pair3.getSecond(), (Integer) pair2.getSecond());
            }
        })) {
            TrackedEvent trackedEvent = (TrackedEvent) hashMap2.get(pair.getFirst());
            String tag = StringDecoder2.decode("");
            // The first figure is the type's share of rounds and the second its createdAt share of
            // total, both times 100 and formatted with floor rounding, e.g. 30 wins in i = 200
            // gives 15, and createdAt 250 of total 1000 gives 25.
            String message = StringDecoder2.decode("") + startTime + StringDecoder2.decode("") + decimalFormat.format(((Number) pair.getSecond()).floatValue() * 1.0f / i * 100) + StringDecoder2.decode("") + decimalFormat.format((trackedEvent.getCreatedAt() * 1.0f / total) * 100) + StringDecoder2.decode("") + ((Number) pair.getFirst()).intValue() + StringDecoder2.decode("") + trackedEvent.getEventName() + StringDecoder2.decode("") + ((Number) pair.getSecond()).intValue() + StringDecoder2.decode("") + trackedEvent.getCreatedAt() + "/" + total + StringDecoder2.decode("") + trackedEvent.getUrl() + "]";
            AppLog2.debug(tag, message);
        }
        AppLog2.debug(StringDecoder2.decode(""), StringDecoder2.decode("") + startTime + StringDecoder2.decode("") + ((System.currentTimeMillis() - startTime) / 1000.0f) + "");
    }

    /**
     * Non-positive round counts return without scheduling; otherwise logRankedStats is posted to
     * the worker with zero delay.
     */
    public final void scheduleRankedStats(final int i) {
        if (i <= 0) {
            return;
        }
        ThreadDispatcher.postDelayedOnWorker(() -> RoundStatsReporter.logRankedStats(i), 0L);
    }

    /**
     * Same guard and worker posting as scheduleRankedStats, but for logGroupedStats.
     */
    public final void scheduleGroupedStats(final int i) {
        if (i <= 0) {
            return;
        }
        ThreadDispatcher.postDelayedOnWorker(() -> RoundStatsReporter.logGroupedStats(i), 0L);
    }
}
