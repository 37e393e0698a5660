package sg.bigo.ads.api.core;

public interface AdSlot extends AdItem {
    interface EndCard {
    }

    interface Click {
    }
}
