/*
 * Sends analytics requests about a track item, deduplicated per item and type. Each public report
 * method maps the event's session state to a type and returns early when none applies. It then
 * builds a request carrying the item id, the type and two extra values, and sends it. Most report
 * methods check a boolean flag stored in MMKV, keyed by item id and type, and set a flag before
 * sending, so repeats are suppressed. reportUpdated compares against the last key kept in memory
 * instead, and reportPlain always sends.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

public final class MmkvFlagStore {
    public static final MmkvFlagStore INSTANCE = new MmkvFlagStore();
    /**
     * Supplies the MMKV instance; getPrefs casts its value on every call.
     */
    private static final ValueSupplier mmkvHolder = ConfigFactory.create(MmkvFactory.INSTANCE);
    /**
     * Empty until the first reportUpdated send. It holds only the most recent key, not a history.
     */
    private static String lastReportKey = "";
    private static final String keyPrefixA = StringDecoder2.decode("");
    private static final String keyPrefixB = StringDecoder2.decode("");
    private static final String keyPrefixC = StringDecoder2.decode("");
    private static final String keyPrefixD = StringDecoder2.decode("");

    private MmkvFlagStore() {
    }

    private final MMKV getPrefs() {
        return (MMKV) mmkvHolder.getValue();
    }

    private final boolean isSeen(int id, int type) {
        // The key is a decoded prefix followed by id, underscore and type, so id 42 and type 2
        // give the prefix plus "42_2". A missing key reads as false.
        return getPrefs().getBoolean(StringDecoder2.decode("") + id + "_" + type, false);
    }

    /**
     * Writes true under the same id_type pattern and returns the MMKV editor it wrote through.
     */
    private final SharedPreferences.Editor putSeen(int id, int type) {
        MMKV prefs = getPrefs();
        return prefs.putBoolean(StringDecoder2.decode("") + id + "_" + type, true);
    }

    private final boolean isExposed(int id, int type) {
        return getPrefs().getBoolean(StringDecoder2.decode("") + id + "_" + type, false);
    }

    private final SharedPreferences.Editor putExposed(int id, int type) {
        MMKV prefs = getPrefs();
        return prefs.putBoolean(StringDecoder2.decode("") + id + "_" + type, true);
    }

    private final boolean isShown(int id, int type) {
        return getPrefs().getBoolean(StringDecoder2.decode("") + id + "_" + type, false);
    }

    private final SharedPreferences.Editor putShown(int id, int type) {
        MMKV prefs = getPrefs();
        return prefs.putBoolean(StringDecoder2.decode("") + id + "_" + type, true);
    }

    private final boolean isClicked(int id, int type) {
        return getPrefs().getBoolean(StringDecoder2.decode("") + id + "_" + type, false);
    }

    private final SharedPreferences.Editor putClicked(int id, int type) {
        MMKV prefs = getPrefs();
        return prefs.putBoolean(StringDecoder2.decode("") + id + "_" + type, true);
    }

    /**
     * Maps session state to a report type: 1 gives 1, and 3 or 4 give 2. A state of 0, 2 or
     * anything else gives -1, as does a missing item or session, and -1 tells callers to skip.
     */
    private final int resolveType(AnalyticsEvent src) {
        TrackItem d = src.getItem();
        if (d == null || src.getSession() == null) {
            return -1;
        }
        int mode = src.getSession().getState();
        if (mode != 0) {
            if (mode == 1) {
                return 1;
            }
            if (mode != 2) {
                if (mode != 3 && mode != 4) {
                    return -1;
                }
                return 2;
            }
        }
        return -1;
    }

    /**
     * Gives 3 when the item or session is missing or the state is 0, otherwise 1.
     */
    private final int resolveSource(AnalyticsEvent src) {
        return src.getItem() == null || src.getSession() == null || src.getSession().getState() == 0 ? 3 : 1;
    }

    /**
     * Gives 1 while PlaybackPrefs says premium is not ready, and 2 once it is.
     */
    private final int currentNetworkType() {
        return !PlaybackPrefs.instance.isPremiumReady() ? 1 : 2;
    }

    public final void reportAdded(AnalyticsEvent src) {
        Intrinsics.checkNotNullParameter(src, StringDecoder2.decode(""));
        int type = resolveType(src);
        if (type == -1) {
            return;
        }
        TrackItem track = src.getItem();
        // Cannot fail here, since resolveType already returned -1 for a null item.
        Intrinsics.checkNotNull(track);
        int itemId = track.getIdValue();
        // Sends only while the checked flag for this item and type is unset, writing a flag before
        // the request is built.
        if (!isSeen(itemId, type)) {
            putShown(itemId, type);
            RequestFactoryKt.createRequest(StringDecoder2.decode("")).setItemId(itemId).setType(type).addParam(StringDecoder2.decode(""), currentNetworkType()).addParam(StringDecoder2.decode(""), resolveSource(src)).send();
        }
    }

    public final void reportUpdated(AnalyticsEvent src) {
        Intrinsics.checkNotNullParameter(src, StringDecoder2.decode(""));
        int type = resolveType(src);
        if (type == -1) {
            return;
        }
        TrackItem track = src.getItem();
        Intrinsics.checkNotNull(track);
        int itemId = track.getIdValue();
        int netType = currentNetworkType();
        int sceneType = resolveSource(src);
        // Combines all four values, so item 42, type 1, value 2 and source 1 give "42_1_2_1". A
        // key identical to the previous one is dropped, but a change in any single value sends
        // again.
        String key = itemId + "_" + type + "_" + netType + "_" + sceneType;
        if (!TextUtils.equals(key, lastReportKey)) {
            // Set before sending, so the same key is not sent twice in a row.
            lastReportKey = key;
            RequestFactoryKt.createRequest(StringDecoder2.decode("")).setItemId(itemId).setType(type).addParam(StringDecoder2.decode(""), netType).addParam(StringDecoder2.decode(""), sceneType).send();
        }
    }

    public final void reportRemoved(AnalyticsEvent src) {
        Intrinsics.checkNotNullParameter(src, StringDecoder2.decode(""));
        int type = resolveType(src);
        if (type == -1) {
            return;
        }
        TrackItem track = src.getItem();
        Intrinsics.checkNotNull(track);
        int itemId = track.getIdValue();
        // Same check-then-flag pattern as reportAdded, using a different pair of flag helpers.
        if (!isShown(itemId, type)) {
            putExposed(itemId, type);
            RequestFactoryKt.createRequest(StringDecoder2.decode("")).setItemId(itemId).setType(type).addParam(StringDecoder2.decode(""), currentNetworkType()).addParam(StringDecoder2.decode(""), resolveSource(src)).send();
        }
    }

    public final void reportSubmitted(AnalyticsEvent src) {
        Intrinsics.checkNotNullParameter(src, StringDecoder2.decode(""));
        int type = resolveType(src);
        if (type == -1) {
            return;
        }
        TrackItem track = src.getItem();
        Intrinsics.checkNotNull(track);
        int itemId = track.getIdValue();
        // The clicked flag is both read and set here, so after the first send, later calls for the
        // same item and type do nothing.
        if (!isClicked(itemId, type)) {
            putClicked(itemId, type);
            RequestFactoryKt.createRequest(StringDecoder2.decode("")).setItemId(itemId).setType(type).addParam(StringDecoder2.decode(""), currentNetworkType()).addParam(StringDecoder2.decode(""), resolveSource(src)).send();
        }
    }

    public final void reportPlain(AnalyticsEvent src) {
        Intrinsics.checkNotNullParameter(src, StringDecoder2.decode(""));
        int type = resolveType(src);
        if (type == -1) {
            return;
        }
        TrackItem track = src.getItem();
        Intrinsics.checkNotNull(track);
        // No deduplication: every call with a valid type sends.
        RequestFactoryKt.createRequest(StringDecoder2.decode("")).setItemId(track.getIdValue()).setType(type).addParam(StringDecoder2.decode(""), currentNetworkType()).addParam(StringDecoder2.decode(""), resolveSource(src)).send();
    }

    public final void reportExposure(AnalyticsEvent src) {
        Intrinsics.checkNotNullParameter(src, StringDecoder2.decode(""));
        int type = resolveType(src);
        if (type == -1) {
            return;
        }
        TrackItem track = src.getItem();
        Intrinsics.checkNotNull(track);
        int itemId = track.getIdValue();
        // Sends only when the checked flag is unset; putSeen records this report.
        if (!isExposed(itemId, type)) {
            putSeen(itemId, type);
            RequestFactoryKt.createRequest(StringDecoder2.decode("")).setItemId(itemId).setType(type).addParam(StringDecoder2.decode(""), currentNetworkType()).addParam(StringDecoder2.decode(""), resolveSource(src)).send();
        }
    }
}
