package sg.bigo.ads.core.tracking.slot;

import sg.bigo.ads.core.cache2.AdSlot;

/** Sends the click trackers of an ad; with defaultOnly, only those without rules. */
public final class SlotRefreshTask implements Runnable {
    private final AdSlot slot;
    private final boolean defaultOnly;

    public SlotRefreshTask(AdSlot slot, boolean defaultOnly) {
        this.slot = slot;
        this.defaultOnly = defaultOnly;
    }

    @Override
    public void run() {
        slot.loadTertiary(defaultOnly);
    }
}
