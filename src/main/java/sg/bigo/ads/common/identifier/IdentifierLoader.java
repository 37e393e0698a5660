package sg.bigo.ads.common.identifier;

import android.content.Context;

import sg.bigo.ads.common.ExpiringEntry;

/** Reads the device's other ad identifier: from its provider class, else from its bound service. */
public final class IdentifierLoader {
    private static final long TIMEOUT_MILLIS = 2000L;

    private IdentifierLoader() {
    }

    public static ExpiringEntry load(Context context) {
        try {
            ExpiringEntry entry = ReflectiveIdFetcher.fetchFromProvider(context);
            if (entry != null) {
                return entry;
            }
            entry = BoundServiceFetcher.fetchAdId(context, TIMEOUT_MILLIS);
            return entry != null ? entry : ExpiringEntry.DEFAULT;
        } catch (RuntimeException e) {
            return ExpiringEntry.DEFAULT;
        }
    }
}
