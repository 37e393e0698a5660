package sg.bigo.ads.api.core;

public interface RichAdItem extends AdItem {
    interface Media {
    }

    interface Policy {
    }

    interface Retry {
    }
}
