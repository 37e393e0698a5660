/*
 * Typed static accessors over preference entries, each delegating to PrefsHelper with a fixed key
 * and a type code (0 int, 1 long, 3 String) that selects PrefsHelper's matching branch. Keyed
 * variants append a caller-supplied key to a fixed prefix, giving one entry per key. The device id
 * is read with an explicit group name, generated as a random UUID when absent, persisted, then
 * cached in memory. clearAll empties a whole group through the same commit path that single writes
 * use.
 */
package sg.bigo.ads.common.prefs;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.UUID;

import sg.bigo.ads.common.log.AdLogger;

import unnamed.StringDecoder2;

public final class AppPrefs {

    /**
     * An empty value means the id is not yet loaded or generated; once it is non-empty,
     * getDeviceId never reads preferences again.
     */
    private static String cachedDeviceId = "";


    public static int getIntValue() {
        return (int) PrefsHelper.getValue(StringDecoder2.decode(""), 0, 0);
    }

    public static void setIntValue(int value) {
        PrefsHelper.putValue(StringDecoder2.decode(""), value, 0);
    }

    public static void setLongValue(long value) {
        PrefsHelper.putValue(StringDecoder2.decode(""), value, 1);
    }

    public static void setStringValue(String value) {
        PrefsHelper.putValue(StringDecoder2.decode(""), value, 3);
    }

    public static void setKeyedIntValue(@NonNull String key, int value) {
        // The entry name is a fixed prefix followed by key, so key "a" writes to prefix + "a".
        PrefsHelper.putValue(StringDecoder2.decode("") + key, value, 0);
    }

    public static void setKeyedLongValue(@NonNull String key, long value) {
        PrefsHelper.putValue(StringDecoder2.decode("") + key, value, 1);
    }

    public static long getLastSeenTime() {
        return (long) PrefsHelper.getValue(StringDecoder2.decode(""), 0L, 1);
    }

    public static void setSessionCount(int count) {
        PrefsHelper.putValue(StringDecoder2.decode(""), count, 0);
    }

    public static void setSessionTime(long time) {
        PrefsHelper.putValue(StringDecoder2.decode(""), time, 1);
    }

    public static void setSessionId(String sessionId) {
        PrefsHelper.putValue(StringDecoder2.decode(""), sessionId, 3);
    }

    public static String getSessionToken() {
        return (String) PrefsHelper.getValue(StringDecoder2.decode(""), "", 3);
    }

    public static void setAdId(String adId) {
        PrefsHelper.putValue(StringDecoder2.decode(""), adId, 3);
    }

    public static void setRetryCount(int count) {
        PrefsHelper.putValue(StringDecoder2.decode(""), count, 0);
    }

    public static void setRetryTime(long time) {
        PrefsHelper.putValue(StringDecoder2.decode(""), time, 1);
    }

    public static long getInstallTime() {
        return (long) PrefsHelper.getValue(StringDecoder2.decode(""), 0L, 1);
    }

    public static void setGaid(String gaid) {
        PrefsHelper.putValue(StringDecoder2.decode(""), gaid, 3);
    }

    public static void setInstallTime(long time) {
        PrefsHelper.putValue(StringDecoder2.decode(""), time, 1);
    }

    public static long getFirstOpenTime() {
        return (long) PrefsHelper.getValue(StringDecoder2.decode(""), 0L, 1);
    }

    public static int getKeyedIntValue(@NonNull String key) {
        return (int) PrefsHelper.getValue(StringDecoder2.decode("") + key, 0, 0);
    }

    public static void setFirstOpenTime(long time) {
        PrefsHelper.putValue(StringDecoder2.decode(""), time, 1);
    }

    public static void clearTimestamp() {
        PrefsHelper.putValue(StringDecoder2.decode(""), 0L, 1);
    }

    public static void setDayStartTime(long time) {
        PrefsHelper.putValue(StringDecoder2.decode(""), time, 1);
    }

    // Resets the keyed counters when their stored time is from another day.
    public static void resetDailyKeyIfStale(@NonNull String key) {
        // The default is an Integer, but type 1 makes readValue call longValue on it, so the
        // default becomes 0L and the cast to long succeeds.
        long savedTime = (long) PrefsHelper.getValue(StringDecoder2.decode("") + key, Integer.valueOf(0), 1);
        // A time of 0 (never set) never triggers a reset; a positive time resets the counters only
        // if DateUtils.isToday rejects it in the device's local time zone.
        if (savedTime > 0 && !DateUtils.isToday(savedTime)) {
            setKeyedIntValue(key, 0);
            setKeyedLongValue(key, 0L);
        }
    }

    public static String getAppVersion() {
        return (String) PrefsHelper.getValue(StringDecoder2.decode(""), "", 3);
    }

    public static String getRegion() {
        return (String) PrefsHelper.getValue(StringDecoder2.decode(""), "", 3);
    }

    public static long getPingTime() {
        // The Integer default 0 becomes 0L in readValue, so a Long comes back for the cast.
        return (long) PrefsHelper.getValue(StringDecoder2.decode(""), 0, 1);
    }

    public static long getPollTime() {
        return (long) PrefsHelper.getValue(StringDecoder2.decode(""), 0, 1);
    }

    public static long getSyncTime() {
        return (long) PrefsHelper.getValue(StringDecoder2.decode(""), 0, 1);
    }

    public static long getExpireTime() {
        return (long) PrefsHelper.getValue(StringDecoder2.decode(""), 0, 1);
    }

    public static String getUserAgent() {
        return (String) PrefsHelper.getValue(StringDecoder2.decode(""), "", 3);
    }

    public static int getPrivacyState() {
        return (int) PrefsHelper.getValue(StringDecoder2.decode(""), 0, 0);
    }

    public static int getConsentState() {
        return (int) PrefsHelper.getValue(StringDecoder2.decode(""), 0, 0);
    }

    public static boolean isOptedOut() {
        // Either state equal to 2 is enough to count as opted out.
        return getPrivacyState() == 2 || getConsentState() == 2;
    }

    public static String getDeviceId() {
        if (!TextUtils.isEmpty(cachedDeviceId)) {
            return cachedDeviceId;
        }
        // Goes through readValue with an explicit group rather than getValue, so there is no
        // default fallback on a type mismatch. A null result from a missing context counts as
        // empty and leads to generation below.
        cachedDeviceId = (String) PrefsHelper.readValue(StringDecoder2.decode(""), StringDecoder2.decode(""), "", 3);
        if (TextUtils.isEmpty(cachedDeviceId)) {
            try {
                // The synchronized method rechecks emptiness, so a thread entering after another
                // has set the id keeps that id.
                generateDeviceId();
                if (!TextUtils.isEmpty(cachedDeviceId)) {
                    // Persisted only when generation produced a value; write errors are caught and
                    // logged inside commitValue.
                    PrefsHelper.commitValue(StringDecoder2.decode(""), StringDecoder2.decode(""), cachedDeviceId, 3);
                }
            } catch (Throwable e) {
                // Ignored; the id stays empty.
            }
        }
        return cachedDeviceId;
    }

    public static void clearAll() {
        String group = StringDecoder2.decode("");
        try {
            // With no context, openEditor returns null, and the clear call throws a
            // NullPointerException that the catch below logs.
            SharedPreferences.Editor editor = PrefsHelper.openEditor(group);
            editor.clear();
            // Same order as in commitValue: ensureInit runs before INSTANCE is used.
            PrefsCommitter.Holder.ensureInit();
            PrefsCommitter.Holder.INSTANCE.commit(editor);
        } catch (Exception e) {
            AdLogger.log(0, StringDecoder2.decode(""), Log.getStackTraceString(e));
        }
    }

    private static synchronized void generateDeviceId() {
        if (TextUtils.isEmpty(cachedDeviceId)) {
            cachedDeviceId = String.valueOf(UUID.randomUUID());
        }
    }
}
