/*
 * Persists playback-related user state in one MMKV store: boolean flags, integer totals, sets of
 * string IDs and per-ID JSON records, each under its own key constant. Every accessor goes through
 * getStore, which opens the store lazily on first use, so all methods share the same backing data.
 * The play-time and play-count totals are written only by recordPlaybackTime and
 * recordPlaybackCount. Those two also keep a peak value, notify registered EventListeners and send
 * an Analytics request when the total grows. The subtract methods check the balance first, then
 * pass a negative delta through the same path. saveRecord writes one JSON entry per ID, and
 * hasRecord later checks that entry against the caller's values.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONObject;

/**
 * Stateless singleton: every value lives in the MMKV store or in the static listener set, so all
 * three public aliases below refer to the same data.
 */
public final class PlaybackPrefs {
    /**
     * Store keys, one constant per stored value; a set, flag or counter is read and written only
     * through its own constant, so two methods touching the same constant share that value.
     */
    private static final String keyMuted = StringDecoder.decode("");
    private static final String keyLastUserId = StringDecoder.decode("");
    private static final String keyDismissedIds = StringDecoder.decode("");
    private static final String keyClickedIds = StringDecoder.decode("");
    private static final String keyVisitedIds = StringDecoder.decode("");
    private static final String keyFilteredIds = StringDecoder.decode("");
    private static final String keyWatchedIds = StringDecoder.decode("");
    private static final String keyAllowedIds = StringDecoder.decode("");
    private static final String keyRewardedIds = StringDecoder.decode("");
    private static final String keyQuota = StringDecoder.decode("");
    private static final String keyRemainingQuota = StringDecoder.decode("");
    private static final String keyCounter = StringDecoder.decode("");
    private static final String keyCounterBase = StringDecoder.decode("");
    private static final String keyStoredTimestamp = StringDecoder.decode("");
    private static final String keyFeatureFlag = StringDecoder.decode("");
    private static final String keyTutorialDone = StringDecoder.decode("");
    private static final String keyTrialFlag = StringDecoder.decode("");
    private static final String keyOptOut = StringDecoder.decode("");
    private static final String keyPremiumFlag = StringDecoder.decode("");
    private static final String keyReadyFlag = StringDecoder.decode("");
    private static final String keyPremiumState = StringDecoder.decode("");
    private static final String keyDoneFlag = StringDecoder.decode("");
    private static final String keyOnboarded = StringDecoder.decode("");
    private static final String keyDailyUsage = StringDecoder.decode("");
    private static final String keyDailyLimit = StringDecoder.decode("");
    private static final String keyLogTag = StringDecoder.decode("");
    private static final String keyTotalPlayTime = StringDecoder.decode("");
    private static final String keyTotalPlayCount = StringDecoder.decode("");
    private static final String keyPeakPlayTime = StringDecoder.decode("");
    private static final String keyPeakPlayCount = StringDecoder.decode("");
    private static final String keyWelcomeShown = StringDecoder.decode("");
    private static final String keyMuted2 = StringDecoder.decode("");
    private static final String keyAlertFlag = StringDecoder.decode("");
    private static final String keyPendingFlag = StringDecoder.decode("");
    private static final String keyAutoPlay = StringDecoder.decode("");
    private static final String keyRecordPrefix = StringDecoder.decode("");
    private static final String keyBlockedIds = StringDecoder.decode("");
    private static final String keyFavoriteTags = StringDecoder.decode("");
    private static final String keyHiddenTags  = StringDecoder.decode("");
    private static final String keySessionCount = StringDecoder.decode("");
    private static final String keyNoticeShown = StringDecoder.decode("");
    /**
     * instance, INSTANCE and Companion are the same object, giving callers three names for one
     * singleton.
     */
    public static final PlaybackPrefs instance = new PlaybackPrefs();
    public static final PlaybackPrefs INSTANCE = instance;
    public static final PlaybackPrefs Companion = instance;
    /**
     * Shared formatter handed to DateFormatter.formatNow by formatNow; it is built once when the
     * class loads.
     */
    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""));
    /**
     * Registered EventListeners, kept in insertion order and without duplicates; both record
     * methods iterate this set, so a listener must not add or remove listeners from inside
     * onProgress or onStart, or the iteration throws ConcurrentModificationException.
     */
    private static final Set<EventListener> listeners = new LinkedHashSet<>();
    /**
     * The MMKV instance is opened by ID only when getValue is first asked for, so MMKV must
     * already be initialized before the first call that reaches getStore.
     */
    private static final LazyValue<MMKV> mmkvLazy = LazyFactory.create(() ->
            MMKV.mmkvWithID(StringDecoder.decode("")));

    private PlaybackPrefs() {
    }

    /**
     * Single access point to the store; every getter and setter in this class goes through here.
     */
    private MMKV getStore() {
        return mmkvLazy.getValue();
    }

    public boolean isOnboarded() {
        return getStore().getBoolean(keyOnboarded, false);
    }

    /**
     * Like the other Editor-returning setters, this returns the MMKV store itself; MMKV persists
     * on put, so callers need not call apply or commit.
     */
    public SharedPreferences.Editor clearOnboarded() {
        return getStore().putBoolean(keyOnboarded, false);
    }

    public boolean addListener(EventListener listener) {
        return listeners.add(listener);
    }

    /**
     * Turning the flag off always writes false. Turning it on writes true only when the session
     * count or the counter base is zero; if both are nonzero the call returns without writing, so
     * the stored value stays as it was.
     */
    public void setFeatureEnabled(boolean flag) {
        if (!flag) {
            getStore().putBoolean(keyFeatureFlag, false);
        } else {
            if (getSessionCount() != 0 && getCounterBase() != 0) {
                return;
            }
            getStore().putBoolean(keyFeatureFlag, true);
        }
    }

    public boolean isAutoPlay() {
        return getStore().getBoolean(keyAutoPlay, false);
    }

    public void markNoticeShown() {
        getStore().putBoolean(keyNoticeShown, true);
    }

    /**
     * Returns an empty new set when nothing is stored, so callers never get null.
     */
    public Set<String> getBlockedIds() {
        Set<String> set = getStore().getStringSet(keyBlockedIds, null);
        if (set == null) {
            set = new HashSet<>();
        }
        return set;
    }

    public int getQuota() {
        return getStore().getInt(keyRemainingQuota, 0);
    }

    public boolean isPremium() {
        return getStore().getBoolean(keyPremiumFlag, false);
    }

    public SharedPreferences.Editor setPremium() {
        return getStore().putBoolean(keyReadyFlag, true);
    }

    /**
     * True only when both the premium flag and the welcome-shown flag are set.
     */
    public boolean isPremiumReady() {
        return isPremium() && isWelcomeShown();
    }

    public boolean isMuted() {
        return getStore().getBoolean(keyMuted, false);
    }

    public boolean isReady() {
        return getStore().getBoolean(keyReadyFlag, false);
    }

    /**
     * Read, check, write: IDs are kept as decimal strings, and the set is written back only when
     * the ID is new, so a repeat call returns false and leaves the store untouched.
     */
    public boolean addRewardedId(int id) {
        Set<String> set = getStore().getStringSet(keyRewardedIds, null);
        if (set == null) {
            set = new HashSet<>();
        }
        String id2 = String.valueOf(id);
        if (!set.contains(id2)) {
            set.add(id2);
            getStore().putStringSet(keyRewardedIds, set);
            return true;
        }
        return false;
    }

    public int getTotalPlayTime() {
        return getStore().getInt(keyTotalPlayTime, 0);
    }

    public boolean isNoticeShown() {
        return getStore().getBoolean(keyNoticeShown, false);
    }

    public int getCounterBase() {
        return getStore().getInt(keyCounterBase, 0);
    }

    public SharedPreferences.Editor setStoredTimestamp(long ts) {
        return getStore().putLong(keyStoredTimestamp, ts);
    }

    /**
     * A required count of zero or less always yields false, even on an empty store.
     */
    public boolean hasEnoughPlayCount(int requiredCount) {
        return requiredCount > 0 && getTotalPlayCount() >= requiredCount;
    }

    public int getPeakCount() {
        return getStore().getInt(keyPeakPlayCount, 0);
    }

    /**
     * The sum is clamped at zero, so a negative times can empty the quota but never make it
     * negative. Example: current 3, times -5 gives 0. The int addition happens before the clamp,
     * so a sum that overflows wraps first.
     */
    public void increaseQuota(int times) {
        int current = getQuota();
        getStore().putInt(keyRemainingQuota, Math.max(current + times, 0));
    }

    public void setAutoPlay(boolean flag) {
        getStore().putBoolean(keyAutoPlay, flag);
    }

    public SharedPreferences.Editor setTrialFlag() {
        return getStore().putBoolean(keyTrialFlag, true);
    }

    /**
     * Writes nothing when id or pkg is empty, when times is zero or negative, or when
     * FilterRules.isInstalled reports the id; only one record is kept per id, and a later call
     * overwrites it.
     */
    public void saveRecord(int times, String id, String pkg) {
        try {
            if (id.length() == 0 || pkg.length() == 0) {
                return;
            }
            if (times <= 0) {
                return;
            }

            if (FilterRules.isInstalled(id)) {
                if (AppLog.isEnabled()) {
                    AppLog.logDebugPair(StringDecoder.decode(""),
                            StringDecoder.decode("") + id + StringDecoder.decode(""));
                }
                return;
            }

            // The key is the record prefix followed by the id, so each id has its own entry;
            // hasRecord builds the same key to find it.
            String key = keyRecordPrefix + id;
            // Stores times, id, pkg and the current time in milliseconds; hasRecord reads these
            // same four fields.
            JSONObject obj = new JSONObject()
                    .put(StringDecoder.decode(""), times)
                    .put(StringDecoder.decode(""), id)
                    .put(StringDecoder.decode(""), pkg)
                    .put(StringDecoder.decode(""), System.currentTimeMillis());

            if (AppLog.isEnabled()) {
                AppLog.logDebugPair(StringDecoder.decode(""),
                        StringDecoder.decode("") + id + StringDecoder.decode("") + obj + "]");
            }

            // The JSON is stored as a string and re-parsed by hasRecord.
            getStore().putString(key, obj.toString());
        } catch (Throwable thrown) {
            // The caught throwable is rethrown unchanged, including checked JSONException and a
            // NullPointerException from a null argument, without this method declaring it.
            throw sneakyThrow(thrown);
        }
    }

    public boolean addClickedId(int id) {
        Set<String> set = getStore().getStringSet(keyClickedIds, null);
        if (set == null) {
            set = new HashSet<>();
        }
        String id2 = String.valueOf(id);
        if (!set.contains(id2)) {
            set.add(id2);
            getStore().putStringSet(keyClickedIds, set);
            return true;
        }
        return false;
    }

    public boolean isDone() {
        return getStore().getBoolean(keyDoneFlag, false);
    }

    /**
     * Formats the current time with the shared pattern and the time zone that DateFormatter has
     * stored.
     */
    public String formatNow() {
        DateFormatter formatter = DateFormatter.instance;
        return formatter.formatNow(dateFormat, formatter.getStoredZone());
    }

    public SharedPreferences.Editor setSessionCount(int times) {
        return getStore().putInt(keySessionCount, times);
    }

    public SharedPreferences.Editor setOptOut() {
        return getStore().putBoolean(keyOptOut, true);
    }

    public void markDone() {
        getStore().putBoolean(keyDoneFlag, true);
    }

    /**
     * A missing set becomes an empty one, and the result is passed through
     * CollectionsUtil.toHashSet so the declared HashSet type is returned.
     */
    public HashSet<String> getWatchedIds() {
        Set<String> set = getStore().getStringSet(keyWatchedIds, null);
        if (set == null) {
            set = new HashSet<>();
        }
        return CollectionsUtil.toHashSet(set);
    }

    /**
     * Returns an empty string, not null, when no user ID has been saved.
     */
    public String getLastUserId() {
        return getStore().getString(keyLastUserId, "");
    }

    /**
     * Same add-if-absent pattern as the ID sets, but for free-form tag strings; a duplicate
     * returns false without writing.
     */
    public boolean addHiddenTag(String tag) {
        Set<String> set = getStore().getStringSet(keyHiddenTags, null);
        if (set == null) {
            set = new HashSet<>();
        }
        String tag2 = tag.toString();
        if (!set.contains(tag2)) {
            set.add(tag2);
            getStore().putStringSet(keyHiddenTags, set);
            return true;
        }
        return false;
    }

    /**
     * Mirrors saveRecord's guards: empty id or pkg, or times of zero or less, return false before
     * the store is touched.
     */
    public boolean hasRecord(int times, String id, String pkg) {
        if (id.length() == 0 || pkg.length() == 0) return false;
        if (times <= 0) return false;

        // Short-circuit: when logging and the whitelist are both enabled and the id is
        // whitelisted, the record is treated as present without being read.
        if (AppLog.isEnabled() && FilterRules.isWhitelistEnabled() &&
                FilterRules.getWhitelist().contains(id)) {
            return true;
        }

        String key = keyRecordPrefix + id;
        // The key check avoids parsing a default value for IDs that were never saved.
        if (getStore().containsKey(key)) {
            try {
                JSONObject obj = new JSONObject(getStore().getString(key, ""));
                int tc2 = obj.optInt(StringDecoder.decode(""), 0);
                String id2 = obj.optString(StringDecoder.decode(""), "");
                String pn2 = obj.optString(StringDecoder.decode(""), "");
                obj.optLong(StringDecoder.decode(""), 0L);

                // All three must match exactly. Example: after saveRecord(3, "a", "p"),
                // hasRecord(3, "a", "p") returns true but hasRecord(2, "a", "p") returns false.
                if (tc2 == times && Preconditions2.areEqual(id2, id) && Preconditions2.areEqual(pn2, pkg)) {
                    if (AppLog.isEnabled()) {
                        AppLog.logDebugPair(StringDecoder.decode(""),
                                StringDecoder.decode("") + id + StringDecoder.decode("") + obj + "]");
                    }
                    return true;
                }
            } catch (Exception e) {
                if (AppLog.isEnabled()) {
                    AppLog.logDebugPair(StringDecoder.decode(""),
                            StringDecoder.decode("") + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    public boolean isTrialActive() {
        return getStore().getBoolean(keyTrialFlag, false);
    }

    public int getCounter() {
        return getStore().getInt(keyCounter, 0);
    }

    public boolean addDismissedId(int id) {
        Set<String> set = getStore().getStringSet(keyDismissedIds, null);
        if (set == null) {
            set = new HashSet<>();
        }
        String id2 = String.valueOf(id);
        if (!set.contains(id2)) {
            set.add(id2);
            getStore().putStringSet(keyDismissedIds, set);
            return true;
        }
        return false;
    }

    /**
     * A missing or empty set yields false straight away; IDs are compared in their decimal-string
     * form.
     */
    public boolean containsClickedId(int id) {
        Set<String> set = getStore().getStringSet(keyClickedIds, null);
        return set != null && !set.isEmpty() && set.contains(String.valueOf(id));
    }

    /**
     * Adds deltaMs (negative to deduct) to the stored play-time total. action selects whether
     * RewardTaskManager is advanced, posMs is passed to listeners, and showAction adds an onStart
     * callback per listener.
     */
    public void recordPlaybackTime(int deltaMs, int action, long posMs, boolean showAction) {
        int before = getTotalPlayTime();
        int peak = getPeakTime();
        // Before the change, the peak is raised to the current total if it is unset or lower.
        // Example: total 3000 with peak 0 sets the peak to 3000.
        if (peak <= 0 || peak < before) {
            getStore().putInt(keyPeakPlayTime, before);
        }
        int after = before + deltaMs;
        getStore().putInt(keyTotalPlayTime, after);

        // On a gain the peak becomes the new total; on a deduction it keeps its earlier value.
        // Example: total 5000, peak 5000, delta -2000 gives total 3000 with peak 5000.
        if (deltaMs > 0) {
            getStore().putInt(keyPeakPlayTime, after);
        }

        // An action of 1 skips the reward-task update; any other value, including the default 0,
        // passes the same delta on.
        if (action != 1) {
            RewardTaskManager.INSTANCE.advanceRecordTime(deltaMs);
        }

        // Each listener gets onProgress tagged 1 for time (recordPlaybackCount uses 2), with the
        // position clamped to at least zero; onStart receives posMs unclamped.
        for (EventListener listener : listeners) {
            listener.onProgress(1, before, after, Math.max(0L, posMs));
            if (showAction) listener.onStart(1, posMs);
        }

        // Only gains are reported. The seconds value is the new total in milliseconds divided by
        // 1000, so 65500 is sent as 65.
        if (deltaMs > 0) {
            Analytics.createRequest(StringDecoder.decode("")).setSeconds(after / 1000).setDelta(deltaMs).send();
        }
    }

    /**
     * Bit-mask defaults: bit 2 sets action to 0, bit 4 sets posMs to 0 and bit 8 sets showAction
     * to true, each replacing whatever the caller passed; bit 1 and obj are ignored.
     */
    public static /* synthetic */ void recordPlaybackTime$default(PlaybackPrefs this_, int i, int i2, long j, boolean z, int i3, Object obj) {
        if ((i3 & 2) != 0) {
            i2 = 0;
        }
        if ((i3 & 4) != 0) {
            j = 0;
        }
        if ((i3 & 8) != 0) {
            z = true;
        }
        this_.recordPlaybackTime(i, i2, j, z);
    }

    public void setMuted(boolean muted) {
        getStore().putBoolean(keyMuted, muted);
    }

    public boolean containsHiddenTag(String tag) {
        Set<String> set = getStore().getStringSet(keyHiddenTags, null);
        if (set == null) {
            set = new HashSet<>();
        }
        // Lookup uses the same string form that addHiddenTag stores.
        return set.contains(tag.toString());
    }

    public boolean removeListener(EventListener listener) {
        return listeners.remove(listener);
    }

    public boolean containsDismissedId(int id) {
        Set<String> set = getStore().getStringSet(keyDismissedIds, null);
        // A missing or empty set yields false; otherwise the ID is compared as a decimal string.
        return set != null && !set.isEmpty() && set.contains(String.valueOf(id));
    }

    public boolean addFavoriteTag(String tag) {
        Set<String> set = getStore().getStringSet(keyFavoriteTags, null);
        if (set == null) {
            set = new HashSet<>();
        }
        String tag2 = tag.toString();
        if (!set.contains(tag2)) {
            set.add(tag2);
            getStore().putStringSet(keyFavoriteTags, set);
            return true;
        }
        return false;
    }

    public SharedPreferences.Editor setWelcomeShown() {
        return getStore().putBoolean(keyWelcomeShown, true);
    }

    public boolean containsVisitedId(int id) {
        Set<String> set = getStore().getStringSet(keyVisitedIds, null);
        return set != null && !set.isEmpty() && set.contains(String.valueOf(id));
    }

    public SharedPreferences.Editor setCounterBase(int cnt) {
        return getStore().putInt(keyCounterBase, cnt);
    }

    /**
     * Rejects a non-positive amount and any amount above the current total, so the total cannot go
     * below zero through this path. Mask 12 is 4 plus 8, so posMs becomes 0 and showAction becomes
     * true despite the false passed, while origin is kept and decides the reward-task update.
     */
    public boolean subtractPlaybackTime(int deltaMs, int origin) {
        if (deltaMs <= 0) return false;
        if (!hasEnoughPlayTime(deltaMs)) return false;
        recordPlaybackTime$default(this, -deltaMs, origin, 0L, false, 12, null);
        return true;
    }

    public boolean addBlockedId(String id) {
        Set<String> set = getStore().getStringSet(keyBlockedIds, null);
        if (set == null) {
            set = new HashSet<>();
        }
        String id2 = id.toString();
        if (!set.contains(id2)) {
            set.add(id2);
            getStore().putStringSet(keyBlockedIds, set);
            return true;
        }
        return false;
    }

    /**
     * Removes the whole key, so getBlockedIds afterwards returns a fresh empty set.
     */
    public void clearBlockedIds() {
        getStore().removeValueForKey(keyBlockedIds);
    }

    public void setGuideShown(boolean shown) {
        getStore().putBoolean(keyTutorialDone, shown);
    }

    public boolean isTutorialDone() {
        return getStore().getBoolean(keyTutorialDone, false);
    }

    public SharedPreferences.Editor setPremiumActive() {
        return getStore().putBoolean(keyPremiumFlag, true);
    }

    public int getTotalPlayCount() {
        return getStore().getInt(keyTotalPlayCount, 0);
    }

    /**
     * Same clamp-at-zero rule as increaseQuota; getDailyUsage reads the value this writes.
     */
    public void addDailyUsage(int times) {
        int current = getDailyUsage();
        getStore().putInt(keyAllowedIds, Math.max(current + times, 0));
    }

    public int getPeakTime() {
        return getStore().getInt(keyPeakPlayTime, 0);
    }

    public boolean isWelcomeShown() {
        return getStore().getBoolean(keyWelcomeShown, false);
    }

    /**
     * A limit below 1 rejects the call without touching the set; otherwise the ID is added once.
     * getAllowedCount counts this same set.
     */
    public boolean addAllowedId(int id, int limit) {
        Set<String> set = getStore().getStringSet(keyDailyUsage, null);
        if (set == null) {
            set = new HashSet<>();
        }

        if (limit >= 1) {
            String id2 = String.valueOf(id);
            if (!set.contains(id2)) {
                set.add(id2);
                getStore().putStringSet(keyDailyUsage, set);
                return true;
            }
        }
        return false;
    }

    /**
     * Inverted opt-out flag: true until setOptOut has written true.
     */
    public boolean isOptedIn() {
        return !getStore().getBoolean(keyOptOut, false);
    }

    public boolean containsFavoriteTag(String tag) {
        Set<String> set = getStore().getStringSet(keyFavoriteTags, null);
        if (set == null) {
            set = new HashSet<>();
        }
        return set.contains(tag.toString());
    }

    public void setLastUserId(String uid) {
        getStore().putString(keyLastUserId, uid);
    }

    public SharedPreferences.Editor setPremiumState(boolean flag) {
        return getStore().putBoolean(keyPremiumState, flag);
    }

    public SharedPreferences.Editor setOnboarded() {
        return getStore().putBoolean(keyOnboarded, true);
    }

    public int getSessionCount() {
        return getStore().getInt(keySessionCount, 0);
    }

    /**
     * Gate used by subtractPlaybackTime: a non-positive requirement is always false, otherwise the
     * total must be at least requiredMs.
     */
    public boolean hasEnoughPlayTime(int requiredMs) {
        return requiredMs > 0 && getTotalPlayTime() >= requiredMs;
    }

    public int getDailyUsage() {
        return getStore().getInt(keyAllowedIds, 0);
    }

    /**
     * Read, increment, write: returns the stored value, and on an empty store the first call
     * returns 1.
     */
    public int nextCounter() {
        int current = getCounter();
        int next = current + 1;
        getStore().putInt(keyCounter, next);
        return next;
    }

    public boolean hasPendingFlag() {
        return getStore().getBoolean(keyPendingFlag, false);
    }

    public boolean addVisitedId(int id) {
        Set<String> set = getStore().getStringSet(keyVisitedIds, null);
        if (set == null) {
            set = new HashSet<>();
        }
        String id2 = String.valueOf(id);
        if (!set.contains(id2)) {
            set.add(id2);
            getStore().putStringSet(keyVisitedIds, set);
            return true;
        }
        return false;
    }

    /**
     * Same guard as subtractPlaybackTime but against the play-count total; mask 12 again forces
     * posMs to 0 and showAction to true.
     */
    public boolean subtractPlaybackCount(int deltaCount, int origin) {
        if (deltaCount <= 0) return false;
        if (!hasEnoughPlayCount(deltaCount)) return false;
        recordPlaybackCount$default(this, -deltaCount, origin, 0L, false, 12, null);
        return true;
    }

    /**
     * A missing set counts as zero entries.
     */
    public int getAllowedCount() {
        Set<String> set = getStore().getStringSet(keyDailyUsage, null);
        if (set == null) {
            set = new HashSet<>();
        }
        return set.size();
    }

    public void setPendingFlag() {
        getStore().putBoolean(keyPendingFlag, true);
    }

    public boolean addWatchedId(int id) {
        Set<String> set = getStore().getStringSet(keyWatchedIds, null);
        if (set == null) {
            set = new HashSet<>();
        }
        String id2 = String.valueOf(id);
        if (!set.contains(id2)) {
            set.add(id2);
            getStore().putStringSet(keyWatchedIds, set);
            return true;
        }
        return false;
    }

    /**
     * Count counterpart of recordPlaybackTime: the same peak update and listener loop, tagged 2
     * instead of 1, and no reward-task call. On a gain an Analytics request is sent with the new
     * total divided by 1000 as seconds and deltaCount as the delta.
     */
    public void recordPlaybackCount(int deltaCount, int action, long posMs, boolean showAction) {
        int before = getTotalPlayCount();
        int peak = getPeakCount();
        if (peak <= 0 || peak < before) {
            getStore().putInt(keyPeakPlayCount, before);
        }
        int after = before + deltaCount;
        getStore().putInt(keyTotalPlayCount, after);

        if (deltaCount > 0) {
            getStore().putInt(keyPeakPlayCount, after);
        }

        for (EventListener listener : listeners) {
            listener.onProgress(2, before, after, Math.max(0L, posMs));
            if (showAction) listener.onStart(2, posMs);
        }

        if (deltaCount > 0) {
            Analytics.createRequest(StringDecoder.decode("")).setSeconds(after / 1000).setDelta(deltaCount).send();
        }
    }

    /**
     * Same bit-mask defaults as recordPlaybackTime$default: 2 resets action, 4 resets posMs and 8
     * forces showAction to true.
     */
    public static /* synthetic */ void recordPlaybackCount$default(PlaybackPrefs this_, int i, int i2, long j, boolean z, int i3, Object obj) {
        if ((i3 & 2) != 0) {
            i2 = 0;
        }
        if ((i3 & 4) != 0) {
            j = 0;
        }
        if ((i3 & 8) != 0) {
            z = true;
        }
        this_.recordPlaybackCount(i, i2, j, z);
    }

    /**
     * Bit 1 of the mask forces the flag to true; with a zero mask the caller's value is stored.
     */
    public static /* synthetic */ SharedPreferences.Editor setPremiumState$default(PlaybackPrefs this_, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            z = true;
        }
        return this_.setPremiumState(z);
    }

    // The callers' names of the two defaulting helpers above.
    public static void recordPlaybackTimeDefault(PlaybackPrefs this_, int i, int i2, long j, boolean z, int i3, Object obj) {
        recordPlaybackTime$default(this_, i, i2, j, z, i3, obj);
    }

    /**
     * Static overload with the same name as the instance method; it forwards the arguments and
     * mask unchanged to the defaulting helper.
     */
    public static void recordPlaybackTime(PlaybackPrefs this_, int i, int i2, long j, boolean z, int i3, Object obj) {
        recordPlaybackTime$default(this_, i, i2, j, z, i3, obj);
    }

    /**
     * Forwards the arguments and mask unchanged to recordPlaybackCount$default.
     */
    public static void recordPlaybackCount(PlaybackPrefs this_, int i, int i2, long j, boolean z, int i3, Object obj) {
        recordPlaybackCount$default(this_, i, i2, j, z, i3, obj);
    }

    /**
     * Forwards to setPremiumState$default, so bit 1 of i stores true regardless of z.
     */
    public static SharedPreferences.Editor setPlaybackFlag(PlaybackPrefs this_, boolean z, int i, Object obj) {
        return setPremiumState$default(this_, z, i, obj);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable escapes as
        // is; the RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
