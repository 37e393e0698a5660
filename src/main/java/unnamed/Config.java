/*
 * Keeps app settings and counters in an MMKV key-value store through one shared Config object,
 * reachable as either instance or INSTANCE. Plain flags, the level and the balance live under
 * fixed keys. The daily flag and the day count have today's date from TimeKeeper added to their
 * keys, so they start fresh each calendar day. Claimed and processed ids are kept as sets of
 * decimal strings, and each processed id also gets its own timestamp entry. The synchronized
 * methods read a set, change it and write it back as one step, and time-based writes are skipped
 * while TimeKeeper reports no usable time.
 */
package unnamed;

import android.annotation.SuppressLint;

import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class Config {
    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""));
    private static final String dailyFlagKey = StringDecoder.decode("");
    private static final String firstStartTimeKey = StringDecoder.decode("");
    private static final String lastLaunchTimeKey = StringDecoder.decode("");
    private static final String dayCountKey = StringDecoder.decode("");
    private static final String guideShownKey = StringDecoder.decode("");
    public static final Config instance = new Config();

    /**
     * Same object as instance under a second name; the private constructor means no other Config
     * can be created.
     */
    public static final Config INSTANCE = instance;
    private static final String consentKey = StringDecoder.decode("");
    private static final String claimedIdsKey = StringDecoder.decode("");
    private static final String vipFlagKey = StringDecoder.decode("");
    private static final String premiumFlagKey = StringDecoder.decode("");
    private static final String balanceKey = StringDecoder.decode("");
    private static final String installTimeKey = StringDecoder.decode("");
    private static final String levelKey = StringDecoder.decode("");
    private static final String rewardedFlagKey = StringDecoder.decode("");
    private static final String processedIdsKey = StringDecoder.decode("");
    private static final String legacyKey = StringDecoder.decode("");
    private static final String rootDir = StringDecoder.decode("");
    /**
     * Every store access goes through getStore, which takes this supplier's value and casts it to
     * MMKV, so the supplier must yield an MMKV.
     */
    private static final ValueSupplier storeLazy = ConfigFactory.create(ConfigMmkvProvider.instance);

    private Config() {
    }

    private MMKV getStore() {
        return (MMKV) storeLazy.getValue();
    }

    // Suffixes the key with today's date so the stored value is tracked per day.
    private String scopedKey(String key) {
        // For key k and today's date string d the stored key is k_d; earlier days' entries stay in
        // the store but are no longer read.
        return key + "_" + getTodayDate();
    }

    public static String getRootDir() {
        return rootDir;
    }

    /**
     * Reads the time saved by startSync; when none is saved, the fallback is the current time if
     * TimeKeeper has one, otherwise -1.
     */
    public long getInstallTime() {
        TimeKeeper clock = TimeKeeper.instance;
        if (clock.isTimeAvailable()) {
            return getStore().getLong(installTimeKey, clock.getCurrentMillis());
        }
        return getStore().getLong(installTimeKey, -1);
    }

    @SuppressLint("SimpleDateFormat")
    public void setDailyFlag(boolean flag) {
        // The key includes today's date, so a flag set today reads as false again on the next day.
        getStore().putBoolean(scopedKey(dailyFlagKey), flag);
    }

    public boolean isConsent() {
        return getStore().getBoolean(consentKey, false);
    }

    public void setVip(boolean value) {
        getStore().putBoolean(vipFlagKey, value);
    }

    public void setGuideShown(boolean shown) {
        getStore().putBoolean(guideShownKey, shown);
    }

    /**
     * Works on today's key only: with a count of 2 today this stores 3, while on the next day
     * getDayCount starts again from 0.
     */
    public void incrementDayCount() {
        setDayCount(getDayCount() + 1);
    }

    /**
     * Returns -1 when no count has been stored for this id.
     */
    public int getCountFor(Number keyId) {
        Intrinsics.checkNotNullParameter(keyId, StringDecoder.decode(""));
        // The key is the decoded prefix followed by keyId's toString, so an Integer 5 and a Long 5
        // share an entry while a Double 5.0 gives a different key.
        return getStore().getInt(StringDecoder.decode("") + keyId, -1);
    }

    public void setLevel(int level) {
        getStore().putInt(levelKey, level);
    }

    /**
     * Records the first start time at most once: it does nothing while TimeKeeper has no time, and
     * nothing once a value other than -1 is stored.
     */
    public void initFirstStartTime() {
        TimeKeeper clock = TimeKeeper.instance;
        if (clock.isTimeAvailable()) {
            if (getStore().getLong(firstStartTimeKey, -1) != -1) {
                return;
            }
            getStore().putLong(firstStartTimeKey, clock.getCurrentMillis());
        }
    }

    public void setBalance(double balance) {
        // The balance is kept as text from String.valueOf, which getBalance parses back.
        getStore().putString(balanceKey, String.valueOf(balance));
    }

    /**
     * Read-add-write on the stored text: a balance of 1.5 plus 0.25 is stored as "1.75".
     */
    public void addBalance(double amount) {
        setBalance(getBalance() + amount);
    }

    public boolean isDailyFlag() {
        return getStore().getBoolean(scopedKey(dailyFlagKey), false);
    }

    public void recordLastLaunch() {
        TimeKeeper clock = TimeKeeper.instance;
        // When TimeKeeper has no time, the previous launch time is left unchanged.
        if (clock.isTimeAvailable()) {
            getStore().putLong(lastLaunchTimeKey, clock.getCurrentMillis());
        }
    }

    public synchronized boolean hasClaimed(int id) {
        // A missing set reads as empty; ids are compared as their decimal strings.
        Set<String> populated = getStore().getStringSet(claimedIdsKey, null);
        Set<String> set = populated == null ? new HashSet<>() : populated;
        return set.contains(String.valueOf(id));
    }

    public void setConsent(boolean consent) {
        getStore().putBoolean(consentKey, consent);
    }

    /**
     * Returns true only when the id was in the set, then drops both the id and its timestamp
     * entry; a false result leaves the store untouched.
     */
    public synchronized boolean removeProcessed(long id) {
        Set<String> existing = getStore().getStringSet(processedIdsKey, null);
        Set<String> set = existing != null ? existing : new HashSet<>();
        String key = String.valueOf(id);
        if (set.contains(key)) {
            set.remove(key);
            getStore().putStringSet(processedIdsKey, set);
            getStore().remove(StringDecoder.decode("") + id);
            return true;
        }
        return false;
    }

    public int getDayCount() {
        // Zero for any day on which no count has been stored yet.
        return getStore().getInt(scopedKey(dayCountKey), 0);
    }

    public boolean isGuideShown() {
        return getStore().getBoolean(guideShownKey, false);
    }

    /**
     * Returns the timestamp that markProcessed stored for this id, or 0 if there is none.
     */
    public synchronized long getLongFor(long id) {
        return getStore().getLong(StringDecoder.decode("") + id, 0L);
    }

    public boolean isPremium() {
        return getStore().getBoolean(premiumFlagKey, false);
    }

    public double getBalance() {
        // Missing, empty or blank text counts as zero; any other text that is not a number makes
        // Double.parseDouble throw NumberFormatException.
        String text = getStore().getString(balanceKey, "");
        boolean blank = text == null || StringUtilsKt.isBlank(text);
        return blank ? 0.0 : Double.parseDouble(text);
    }

    /**
     * Returns true only on the first call for an id; a repeat neither changes the set nor writes
     * it again.
     */
    public synchronized boolean markClaimed(int id) {
        Set<String> existing = getStore().getStringSet(claimedIdsKey, null);
        Set<String> set = existing != null ? existing : new HashSet<>();
        String key = String.valueOf(id);
        if (!set.contains(key)) {
            set.add(key);
            getStore().putStringSet(claimedIdsKey, set);
            return true;
        }
        return false;
    }

    public void setPremium(boolean premium) {
        getStore().putBoolean(premiumFlagKey, premium);
    }

    public String getTodayDate() {
        TimeKeeper clock = TimeKeeper.instance;
        // Uses TimeKeeper's zone and current time, so the date changes at midnight in that zone
        // rather than in the device's default zone.
        Calendar calendar = GregorianCalendar.getInstance(clock.getStoredZone(), Locale.US);
        calendar.setTimeInMillis(clock.getCurrentMillis());
        // Calendar.MONTH counts from zero, hence the +1; month and day are not zero-padded, so
        // single-digit values appear as one digit.
        return calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
    }

    public boolean isRewarded() {
        return getStore().getBoolean(rewardedFlagKey, false);
    }

    /**
     * Adds the id and saves timestamp under the prefixed id key; for an id already present it
     * returns false and keeps the earlier timestamp.
     */
    public synchronized boolean markProcessed(long id, long timestamp) {
        Set<String> existing = getStore().getStringSet(processedIdsKey, null);
        Set<String> set = existing != null ? existing : new HashSet<>();
        String key = String.valueOf(id);
        if (!set.contains(key)) {
            set.add(key);
            getStore().putStringSet(processedIdsKey, set);
            getStore().putLong(StringDecoder.decode("") + id, timestamp);
            return true;
        }
        return false;
    }

    public void setCountFor(Number keyId, int count) {
        Intrinsics.checkNotNullParameter(keyId, StringDecoder.decode(""));
        // Builds its key as the decoded prefix plus keyId's toString, the same way getCountFor
        // does; keyId must not be null.
        getStore().putInt(StringDecoder.decode("") + keyId, count);
    }

    /** Stores the install time once, when the clock first becomes available. */
    public void startSync(long time) {
        // -1 means "not yet set", so once any other time is stored, later calls change nothing.
        if (getStore().getLong(installTimeKey, -1) == -1) {
            getStore().putLong(installTimeKey, time);
        }
    }

    public void setRewarded(boolean rewarded) {
        getStore().putBoolean(rewardedFlagKey, rewarded);
    }

    public synchronized boolean isProcessed(long id) {
        Set<String> existing = getStore().getStringSet(processedIdsKey, null);
        Set<String> set = existing != null ? existing : new HashSet<>();
        return set.contains(String.valueOf(id));
    }

    public void setDayCount(int count) {
        // Sets only today's count; earlier days' counts remain under their own date keys.
        getStore().putInt(scopedKey(dayCountKey), count);
    }

    public boolean isVip() {
        return getStore().getBoolean(vipFlagKey, false);
    }

    public int getLevel() {
        return getStore().getInt(levelKey, 0);
    }

    // PaymentScheduler's and FrameBudget's names for the values above.
    public long getFirstLaunchTime() {
        return getStore().getLong(firstStartTimeKey, -1);
    }

    /**
     * Onboarding shares the consent flag, so setOnboarded and setConsent change the same value.
     */
    public boolean isOnboarded() {
        return isConsent();
    }

    public void setOnboarded(boolean onboarded) {
        setConsent(onboarded);
    }

    public boolean isRecordsRefreshed() {
        // Reads the same flag as isRewarded.
        return isRewarded();
    }

    public void setRecordsRefreshed(boolean refreshed) {
        setRewarded(refreshed);
    }

    public boolean isPremiumState(int id) {
        // Reads the claimed-id set, not the premium flag written by setPremium.
        return hasClaimed(id);
    }

    public void addPremiumFlag(int id) {
        // Same as markClaimed, with its true or false result dropped.
        markClaimed(id);
    }

    public void setPremiumActive(boolean active) {
        setPremium(active);
    }

    public int getSlotIndex() {
        // Returns the stored level.
        return getLevel();
    }

    public synchronized void clearProcessedRecords() {
        Set<String> existing = getStore().getStringSet(processedIdsKey, null);
        // Removes the timestamp entry of every listed id before removing the set itself, because
        // afterwards those keys could no longer be found.
        if (existing != null) {
            for (String id : existing) {
                getStore().remove(StringDecoder.decode("") + id);
            }
        }
        getStore().remove(processedIdsKey);
    }

    public synchronized void resetCounters() {
        String prefix = StringDecoder.decode("");
        String[] keys = getStore().allKeys();
        // A null key array from allKeys is treated as no keys.
        for (String key : keys != null ? keys : new String[0]) {
            // Only keys that start with the prefix and continue with an optionally negative
            // integer are touched; they are set to 0, not removed.
            if (key.startsWith(prefix) && key.substring(prefix.length()).matches("-?\\d+")) {
                getStore().putInt(key, 0);
            }
        }
        // Also clears today's day count; counts from earlier days stay.
        setDayCount(0);
    }
}
