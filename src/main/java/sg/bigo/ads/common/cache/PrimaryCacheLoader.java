package sg.bigo.ads.common.cache;

import android.content.Context;

import sg.bigo.ads.common.ExpiringEntry;
import sg.bigo.ads.common.adid.AdAdapters;

/** Reads the advertising id and its limit-tracking flag, from the id provider or its service. */
public final class PrimaryCacheLoader {
    private PrimaryCacheLoader() {
    }

    public static ExpiringEntry load(Context context) {
        return AdAdapters.advertisingId(context);
    }
}
