package sg.bigo.ads.core.tracking.slot;

import sg.bigo.ads.core.cache2.AdSlot;

/** Sends the impression trackers of an ad. */
public final class SlotImpressTask implements Runnable {
    private final AdSlot slot;

    public SlotImpressTask(AdSlot slot) {
        this.slot = slot;
    }

    @Override
    public void run() {
        slot.loadPrimary(false);
    }
}
