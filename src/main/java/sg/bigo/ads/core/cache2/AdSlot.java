/*
 * Builds a slot from four groups of macro templates plus extra string pairs, copying them into the
 * empty lists and map that BaseSlot creates. It also provides two Runnable tasks that re-run
 * loading for the second and fourth groups.
 */
package sg.bigo.ads.core.cache2;

import java.util.Arrays;
import java.util.Map;

import sg.bigo.ads.api.core.AdInstance;

public final class AdSlot extends BaseSlot {

    public AdSlot(AdInstance host,
                  MacroTemplate[] primary,
                  MacroTemplate[] secondary,
                  MacroTemplate[] tertiary,
                  MacroTemplate[] fallback,
                  Map<String, String> extras) {
        super(host);

        // Each array must be non-null, because Arrays.asList rejects a null array; an empty array
        // leaves that group empty.
        this.primaryAds.addAll(Arrays.asList(primary));
        this.secondaryAds.addAll(Arrays.asList(secondary));
        this.tertiaryAds.addAll(Arrays.asList(tertiary));
        this.fallbackAds.addAll(Arrays.asList(fallback));

        // Pairs with a null key or a null value are skipped, so extras only ever holds non-null
        // strings. The map passed in must itself be non-null.
        for (Map.Entry<String, String> entry : extras.entrySet()) {
            final String key = entry.getKey();
            final String value = entry.getValue();
            if (key != null && value != null) {
                this.extras.put(key, value);
            }
        }
    }

    /** Sends the win notices of the ad's bid. */
    public static final class BiddingWinTask implements Runnable {
        private final AdSlot slot;

        public BiddingWinTask(AdSlot slot) {
            this.slot = slot;
        }

        @Override
        public void run() {
            // Passing false means every template in the second group is considered, not only the
            // default ones.
            slot.loadSecondary(false);
        }
    }

    /** Sends the loss notices of the ad's bid. */
    public static final class BiddingLossTask implements Runnable {
        private final AdSlot slot;

        public BiddingLossTask(AdSlot slot) {
            this.slot = slot;
        }

        @Override
        public void run() {
            // As in the win task, false considers every template of the fourth group.
            slot.loadFallback(false);
        }
    }
}
