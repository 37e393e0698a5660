package sg.bigo.ads.controller.cache;

import java.util.List;

import sg.bigo.ads.common.utils.CollectionUtils;
import sg.bigo.ads.controller.config.CacheItem;
import sg.bigo.ads.controller.config.Endpoint;

/** A list of addresses the SDK fetches config from; one is picked per fetch. */
public abstract class BaseCache {
    public static final long MIN_TTL = 60_000L;
    public static final long MIN_INTERVAL = 60_000L;

    /** One of the entries, at random. */
    public static <T extends UrlEntry> T pickEntry(List<T> entries) {
        return CollectionUtils.pickOne(entries);
    }

    /** The address for the config of an ad type, when the list gives them by type. */
    public CacheItem findAd(String adType) {
        return null;
    }

    /** The address for the domain rules, when the list gives them. */
    public Endpoint getEndpoint(String name) {
        return null;
    }

    /** A fetch from the list ended; lists that keep times record it. */
    public void onResult(boolean success) {
    }
}
