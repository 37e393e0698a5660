package sg.bigo.ads.common.adid;

import android.content.Context;

import sg.bigo.ads.common.ExpiringEntry;

/** The advertising id: from the provider class first, then from its bound service; none if both fail. */
public final class AdAdapters {
    private static final long TIMEOUT_MILLIS = 2000L;

    private AdAdapters() {
    }

    public static ExpiringEntry advertisingId(Context context) {
        try {
            return AdIdProvider.fetchAdInfo(context, TIMEOUT_MILLIS);
        } catch (AdIdException | RuntimeException e) {
            try {
                return IdServiceConnector.fetch(context, TIMEOUT_MILLIS);
            } catch (AdIdException | RuntimeException e2) {
                return ExpiringEntry.DEFAULT;
            }
        }
    }
}
