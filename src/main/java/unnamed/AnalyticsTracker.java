/*
 * Sends one-off attribution events to Firebase Analytics and Adjust, and records in MMKV which
 * stages, ids, strings and levels have already been counted. Each public entry point is
 * synchronized and checks persisted state before sending anything. trackFirstOpen, recordEvent and
 * recordInstallSource each go through a stage helper and persist new state only when that helper
 * reports that the Adjust event was sent. recordLevel saves its level list first and counts
 * milestones on its own. Adjust tokens come from a JSON config, and Firebase failures are
 * swallowed without changing any outcome.
 */
package unnamed;

import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public final class AnalyticsTracker {

    private static final String logTag = Strings2.decode("");
    private static final String keyPrefix = Strings2.decode("");

    private static final String countSetKey = Strings2.decode("");
    private static final String counterKey = Strings2.decode("");

    private static final String listKey = Strings2.decode("");

    private static final String spareKey = Strings2.decode("");
    private static final String firstRunFlagKey = Strings2.decode("");
    private static final String setKey = Strings2.decode("");

    /**
     * Both values are reached only through getStorage and getConfig. The token getters treat a
     * null config as no token.
     */
    private static final Lazy<MMKV> storageLazy = LazyFactory.create(StorageFactory.INSTANCE);
    private static final Lazy<JSONObject> configLazy = LazyFactory.create(AnalyticsConfigFactory.INSTANCE);

    public static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    private AnalyticsTracker() {
    }

    private final MMKV getStorage() {
        return storageLazy.getValue();
    }

    private final JSONObject getConfig() {
        return configLazy.getValue();
    }

    /**
     * Logs the numbered event to Firebase, then sends the Adjust event whose token
     * getEventToken(n) returns. It returns true only when a token was found and Adjust.trackEvent
     * did not throw, and a Firebase failure never affects the result. recordEvent persists a slot
     * only on true, so a false result lets the same slot be retried later.
     */
    private static final boolean trackStageStart(int n) {
        String eventName = Strings2.decode("") + n;
        try {
            FirebaseAnalytics analytics = AnalyticsHolder.getAnalytics(Placeholder3.INSTANCE);
            if (analytics != null) {
                analytics.logEvent(eventName, new Bundle());
                AppLog2.debug(logTag, Strings2.decode("") + eventName);
            }
        } catch (Throwable unused) {
        }
        String token = getEventToken(n);
        if (token != null) {
            try {
                Adjust.trackEvent(new AdjustEvent(token));
                AppLog2.debug(logTag, Strings2.decode("") + token + Strings2.decode("") + eventName);
                return true;
            } catch (Exception unused2) {
                return false;
            }
        }
        return false;
    }

    /**
     * Parses the stored level list back into integers, the inverse of saveList. A missing or empty
     * string yields a new empty mutable list, and any part that is not an integer makes
     * Integer.parseInt throw.
     */
    private static final List<Integer> loadList() {
        String str = INSTANCE.getStorage().getString(listKey, null);
        if (str == null || str.length() == 0) {
            return new ArrayList<>();
        }
        Iterable iterable = kotlin.text.StringsKt.split(str, new String[]{Strings2.decode("")}, false, 0);
        Collection<Integer> collection = new ArrayList<>(CollectionsUtil.sizeOrDefault(iterable, 10));
        for (String part : (Iterable<String>) iterable) {
            collection.add(Integer.parseInt(part));
        }
        return CollectionsUtil.toList(collection);
    }

    /**
     * Records level i once and fires a revenue milestone event when the number of distinct
     * recorded levels reaches 2, 4, 6 or 8. Non-positive levels, duplicates, and any call once
     * four milestones are counted are only logged. The level is saved before any event is sent, so
     * a milestone whose token is empty is passed over for good rather than retried.
     */
    public final synchronized void recordLevel(final int i) {
        String token;
        if (i <= 0) {
            if (AppLog2.isEnabled()) {
                AppLog2.debug(logTag, Strings2.decode(""));
            }
        } else if (getCounter() >= 4) {
            if (AppLog2.isEnabled()) {
                AppLog2.debug(logTag, Strings2.decode(""));
            }
        } else {
            List<Integer> loadList = loadList();
            if (loadList.indexOf(Integer.valueOf(i)) != -1) {
                if (AppLog2.isEnabled()) {
                    AppLog2.debug(logTag, Strings2.decode(""));
                }
            } else {
                // Saved even when no milestone matches, so every new distinct level grows the
                // stored list.
                loadList.add(Integer.valueOf(i));
                saveList(loadList);
                int size = loadList.size();
                List milestones = CollectionsUtil.listOf(new Integer[]{2, 4, 6, 8});
                int milestone = -1;
                // 1-based position of the current list size among the milestones
                for (int index = milestones.size() - 1; index > -1; index--) {
                    // For example, a list size of 6 matches index 2, giving milestone 3 and the
                    // token from getRevenueToken(3), while size 5 matches nothing and leaves -1.
                    if (size == ((Number) milestones.get(index)).intValue()) {
                        milestone = index + 1;
                    }
                }
                if (milestone == -1) {
                    if (AppLog2.isEnabled()) {
                        AppLog2.debug(logTag, Strings2.decode("") + size + Strings2.decode("") + milestones + Strings2.decode(""));
                    }
                } else if (!((token = getRevenueToken(milestone)) == null || token.length() == 0)) {
                    if (AppLog2.isEnabled()) {
                        AppLog2.debug(logTag, Strings2.decode("") + size + Strings2.decode("") + milestones + Strings2.decode("") + token + Strings2.decode(""));
                    }
                    String eventName = Strings2.decode("") + milestone;
                    try {
                        FirebaseAnalytics analytics = AnalyticsHolder.getAnalytics(Placeholder3.INSTANCE);
                        if (analytics != null) {
                            analytics.logEvent(eventName, new Bundle());
                            AppLog2.debug(logTag, Strings2.decode("") + eventName);
                        }
                    } catch (Throwable unused) {
                    }
                    try {
                        Adjust.trackEvent(new AdjustEvent(token));
                        AppLog2.debug(logTag, Strings2.decode("") + token + Strings2.decode("") + eventName);
                    } catch (Exception unused2) {
                    }
                    // Counted after the send attempt even if Adjust threw, since that exception is
                    // swallowed. Once four milestones are counted, the getCounter check at the top
                    // blocks every later level.
                    incrementCounter();
                }
            }
        }
    }

    /**
     * Sends stage 1 through trackStageEnd until it succeeds once. The flag is written only on
     * success, so a missing token or an Adjust failure means the next call tries again.
     */
    public final synchronized void trackFirstOpen() {
        if (!getStorage().getBoolean(firstRunFlagKey, false) && trackStageEnd(1)) {
            getStorage().putBoolean(firstRunFlagKey, true);
        }
    }

    /**
     * Counts up to five distinct ids i, and only when i is positive and i2 is at least 5. The
     * stage number is the set size plus one, so a third new id sends stage 3 through
     * trackStageStart. The id is stored only if that send succeeds, so a failed id can retry, and
     * repeats of a stored id send nothing.
     */
    public final synchronized void recordEvent(int i, int i2) {
        if (i > 0 && i2 >= 5) {
            Set<String> stringSet = getStorage().getStringSet(countSetKey, new LinkedHashSet<>());
            // A null result is replaced with an empty set so that size and contains can be used
            // below.
            if (stringSet == null) {
                stringSet = new LinkedHashSet<>();
            }
            int size = stringSet.size();
            boolean canTrack = size < 5 && !stringSet.contains(String.valueOf(i));
            if (canTrack && trackStageStart(size + 1)) {
                stringSet.add(String.valueOf(i));
                getStorage().putStringSet(countSetKey, stringSet);
            }
        }
    }

    /**
     * Sends a revenue event on every call whose packageInfo has a duration set. Nothing is
     * persisted, so repeated calls send repeated events.
     */
    public final synchronized void trackPurchase(String str, TrackedEvent packageInfo) {
        Preconditions2.checkParameter(str, Strings2.decode(""));
        Preconditions2.checkParameter(packageInfo, Strings2.decode(""));
        if (!packageInfo.isDurationUnset()) {
            String eventName = Strings2.decode("");
            String defaultToken = getDefaultToken();
            // The value is getDurationSeconds clamped to at least 0.01, so 0 becomes 0.01 and 3.5
            // stays 3.5. The same value and currency go to both services.
            double max = MathOps.maxDouble(packageInfo.getDurationSeconds(), 0.01d);
            String currency = Strings2.decode("");
            try {
                FirebaseAnalytics analytics = AnalyticsHolder.getAnalytics(Placeholder3.INSTANCE);
                if (analytics != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString(Strings2.decode(""), currency);
                    bundle.putDouble(Strings2.decode(""), max);
                    AppLog2.debug(logTag, Strings2.decode("") + eventName);
                    Unit instance = Unit.instance;
                    analytics.logEvent(eventName, bundle);
                }
            } catch (Exception unused) {
            }
            // A null token skips only the Adjust part, since the Firebase event has already been
            // sent.
            if (defaultToken != null) {
                try {
                    AdjustEvent adjustEvent = new AdjustEvent(defaultToken);
                    adjustEvent.setRevenue(max, currency);
                    Adjust.trackEvent(adjustEvent);
                    AppLog2.debug(logTag, Strings2.decode("") + defaultToken + Strings2.decode("") + eventName);
                } catch (Exception unused2) {
                }
            }
        }
    }

    /**
     * Counts at most two distinct non-empty strings, sending stage size+1 (1 or 2) through
     * trackStageProgress. The string is stored only when that send succeeds, so duplicates and a
     * third string send nothing.
     */
    public final synchronized void recordInstallSource(String str) {
        Preconditions2.checkParameter(str, Strings2.decode(""));
        if (str.length() > 0) {
            Set<String> stringSet = getStorage().getStringSet(setKey, new LinkedHashSet<>());
            if (stringSet == null) {
                stringSet = new LinkedHashSet<>();
            }
            int size = stringSet.size();
            if ((size < 2) && !stringSet.contains(str)) {
                if (trackStageProgress(size + 1)) {
                    stringSet.add(str);
                    getStorage().putStringSet(setKey, stringSet);
                }
            }
        }
    }

    /**
     * optString returns an empty string rather than null for a missing key, so this getter and the
     * numbered ones below return null only when the whole config is null.
     */
    private static final String getDefaultToken() {
        JSONObject config = INSTANCE.getConfig();
        if (config != null) {
            return config.optString(Strings2.decode(""));
        }
        return null;
    }

    /**
     * Supplies the token for stage n of trackStageStart.
     */
    private static final String getEventToken(int n) {
        JSONObject config = INSTANCE.getConfig();
        if (config != null) {
            return config.optString(Strings2.decode("") + n);
        }
        return null;
    }

    /**
     * Supplies the token for milestone n of recordLevel, where n runs from 1 to 4.
     */
    private static final String getRevenueToken(int n) {
        JSONObject config = INSTANCE.getConfig();
        if (config != null) {
            return config.optString(Strings2.decode("") + n);
        }
        return null;
    }

    private static final String getLevelToken(int n) {
        JSONObject config = INSTANCE.getConfig();
        if (config != null) {
            return config.optString(Strings2.decode("") + n);
        }
        return null;
    }

    private static final String getRatingToken(int n) {
        JSONObject config = INSTANCE.getConfig();
        if (config != null) {
            return config.optString(Strings2.decode("") + n);
        }
        return null;
    }

    private static final int getCounter() {
        return INSTANCE.getStorage().getInt(counterKey, 0);
    }

    /**
     * This read-modify-write has no lock of its own; its only caller, recordLevel, is
     * synchronized.
     */
    private static final void incrementCounter() {
        INSTANCE.getStorage().putInt(counterKey, getCounter() + 1);
    }

    /**
     * Follows the same flow as trackStageStart but with getLevelToken, and trackFirstOpen uses it
     * for stage 1.
     */
    private static final boolean trackStageEnd(int n) {
        String eventName = Strings2.decode("") + n;
        try {
            FirebaseAnalytics analytics = AnalyticsHolder.getAnalytics(Placeholder3.INSTANCE);
            if (analytics != null) {
                analytics.logEvent(eventName, new Bundle());
                AppLog2.debug(logTag, Strings2.decode("") + eventName);
            }
        } catch (Throwable unused) {
        }
        String token = getLevelToken(n);
        if (token != null) {
            try {
                Adjust.trackEvent(new AdjustEvent(token));
                AppLog2.debug(logTag, Strings2.decode("") + token + Strings2.decode("") + eventName);
                return true;
            } catch (Exception unused2) {
                return false;
            }
        }
        return false;
    }

    /**
     * Follows the same flow again with getRatingToken, and recordInstallSource uses it for stages
     * 1 and 2.
     */
    private static final boolean trackStageProgress(int n) {
        String eventName = Strings2.decode("") + n;
        try {
            FirebaseAnalytics analytics = AnalyticsHolder.getAnalytics(Placeholder3.INSTANCE);
            if (analytics != null) {
                analytics.logEvent(eventName, new Bundle());
                AppLog2.debug(logTag, Strings2.decode("") + eventName);
            }
        } catch (Throwable unused) {
        }
        String token = getRatingToken(n);
        if (token != null) {
            try {
                Adjust.trackEvent(new AdjustEvent(token));
                AppLog2.debug(logTag, Strings2.decode("") + token + Strings2.decode("") + eventName);
                return true;
            } catch (Exception unused2) {
                return false;
            }
        }
        return false;
    }

    /**
     * Writes a separator before each value, so [3, 7] is built as separator, 3, separator, 7
     * before the first character is removed. An empty list stores an empty string, which loadList
     * reads back as an empty list.
     */
    private static final void saveList(List<Integer> list) {
        StringBuffer stringBuffer = new StringBuffer();
        for (Object indexed : CollectionsUtil.withIndex(list)) {
            IndexedPair<?> indexedValue = (IndexedPair<?>) indexed;
            stringBuffer.append(Strings2.decode(""));
            stringBuffer.append(((Number) indexedValue.getValue()).intValue());
        }
        // drop the leading separator
        if (stringBuffer.length() > 0) {
            stringBuffer.deleteCharAt(0);
        }
        INSTANCE.getStorage().putString(listKey, stringBuffer.toString());
    }
}
