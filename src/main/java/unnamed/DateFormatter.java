/*
 * Keeps an app-wide clock anchored to a time reported by AppCore's environment, and derives
 * install-day counts and formatted dates from it. syncServerTime pairs that reported time with
 * SystemClock.elapsedRealtime and persists both in an MMKV store, so getCurrentMillis can
 * extrapolate later, even after a restart, when the environment is not running. All state is
 * static and shared through the single instance built in the static block, which also restores the
 * anchor, records the install time and registers for network and environment callbacks. When
 * logging is enabled and the stored flag is set, the clock, zone and availability checks fall back
 * to the device clock.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.SystemClock;

import com.tencent.mmkv.MMKV;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public final class DateFormatter implements LogListener, LongListener {

    /**
     * SystemClock.elapsedRealtime captured together with serverTime; -1 until an anchor exists or
     * after a reboot reset.
     */
    private static long elapsedBase;
    /**
     * Reported time at the moment elapsedBase was taken; together they let getElapsedTime
     * extrapolate the current time.
     */
    private static long serverTime;
    /**
     * Added in getCurrentMillis only while AppLog2 is enabled.
     */
    private static long offsetMillis;

    public static final DateFormatter instance;

    private static final String zoneKey;
    private static final String serverTimeKey;
    private static final String installTimeKey;
    private static final String baseTimeKey;
    private static final String elapsedBaseKey;

    public static final String legacyKey;

    private static final String debugFlagKey;
    private static final ValueSupplier zoneLazy;
    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat dateFormat;

    private static final String debugLogTag;
    private static final ValueSupplier storeLazy;

    /**
     * Set once syncServerTime succeeds in this process; until then each clock read retries the
     * sync.
     */
    private static boolean timeSynced;
    /**
     * Each of these keeps its debug message to one per stretch of fallback mode, and is reset when
     * the normal path runs again.
     */
    private static boolean loggedFallback;
    private static boolean loggedAvailable;

    /**
     * Weak references, so registration does not keep listeners alive; cleared entries are skipped
     * during notification but stay in the list.
     */
    private static final List<WeakReference<Listener2>> listeners;

    /**
     * Limits recordInstallTime to one completed run per process.
     */
    private static boolean installRecorded;

    /**
     * Resolves the lazily created MMKV store; it must not be called before storeLazy is assigned
     * in the static block.
     */
    private final MMKV getStore() {
        Object obj = storeLazy.getValue();
        IntrinsicChecks.checkNotNullExpressionValue(obj,
                IndexingKt.decodeMapItemFromBooleanArray(""));
        return (MMKV)obj;
    }

    /**
     * Counts whole 24-hour periods since the stored install time, plus one, with a floor of 1. For
     * example, an install 36 hours ago gives 36/24 = 1, plus 1 = 2. With no stored install time,
     * or a clock behind it, the result is 1.
     */
    public final int getDaysSinceInstall() {
        this.recordInstallTime();
        final long time = this.getStoredInstallTime();
        int days = 1;
        if (time > 0L) {
            final long now = this.getNowMillis();
            if (now <= time) {
                return 1;
            }
            days = (int)((now - time) / 86400000L) + 1;
            if (days < 1) {
                return 1;
            }
        }
        return days;
    }

    /**
     * Prefers the device zone in fallback mode; otherwise it reads the persisted zone id and, if
     * none is stored, saves the system default id.
     */
    public final TimeZone getStoredZone() {
        if (AppLog2.isEnabled() && this.isFlagSet()) {
            return Calendar.getInstance().getTimeZone();
        }

        MMKV mmkv = this.getStore();
        String zoneKey = DateFormatter.zoneKey;
        String zoneValue = mmkv.getString(zoneKey, "");
        boolean isEmpty = zoneValue == null || zoneValue.length() == 0;

        if (isEmpty) {
            TimeZone systemZone = TimeZone.getDefault();
            String id = systemZone.getID();
            getStore().putString(zoneKey, id);

            if (AppLog2.isEnabled()) {
                AppLog2.debug(
                        debugLogTag,
                        IndexingKt.decodeMapItemFromBooleanArray("") + id +
                                IndexingKt.decodeMapItemFromBooleanArray("") +
                                systemZone.getDisplayName(false, TimeZone.SHORT) + ")"
                );
            }
        }

        // Built from the id read above, so an id saved during this call only takes effect from the
        // next call.
        return TimeZone.getTimeZone(zoneValue);
    }

    /**
     * Runs only once the clock is available, so the saved install time comes from the synchronized
     * clock; an install time already stored is never overwritten.
     */
    private final void recordInstallTime() {
        if (!this.isTimeAvailable()) return;
        if (installRecorded) return;

        long now = this.getStoredInstallTime();

        if (now <= 0L) {
            // 첫 설치 시간 저장
            now = this.getNowMillis();
            getStore().putLong(installTimeKey, now);

            if (AppLog2.isEnabled()) {
                AppLog2.debug(debugLogTag, IndexingKt.decodeMapItemFromBooleanArray("") + formatTime(now)
                        + IndexingKt.decodeMapItemFromBooleanArray(""));
            }
        } else {
            // 이미 존재
            if (AppLog2.isEnabled()) {
                AppLog2.debug(debugLogTag, IndexingKt.decodeMapItemFromBooleanArray("") + formatTime(now)
                        + IndexingKt.decodeMapItemFromBooleanArray(""));
            }
        }

        installRecorded = true;
    }

    public final long getStoredInstallTime() {
        return getStore().getLong(installTimeKey, 0L);
    }

    public final void setSyncFlag(boolean enabled) {
        this.saveDebugFlag(enabled);
    }

    public final boolean isFlagSet() {
        return this.readDebugFlag();
    }

    private final void saveDebugFlag(boolean enabled) {
        getStore().putBoolean(debugFlagKey, enabled);
    }

    private final boolean readDebugFlag() {
        return getStore().getBoolean(debugFlagKey, false);
    }

    public final void setOffsetMillis(long offset) {
        offsetMillis = offset;
    }

    public final long getOffsetMillis() {
        return offsetMillis;
    }

    /**
     * Fallback mode returns the device wall clock. Otherwise the environment's time is used while
     * it runs or when no anchor exists, and the anchor is extrapolated in all other cases.
     * Example: serverTime 1,000,000, elapsedBase 5,000 and elapsedRealtime now 8,000 give
     * 1,003,000, plus offsetMillis when logging is on.
     */
    public final long getCurrentMillis() {
        long offset = AppLog2.isEnabled() ? offsetMillis : 0L;
        if (AppLog2.isEnabled() && this.isFlagSet()) {
            long systemTime = System.currentTimeMillis();
            if (!loggedFallback) {
                loggedFallback = true;
                AppLog2.debug(debugLogTag, IndexingKt.decodeMapItemFromBooleanArray("") + systemTime + "(" + formatTimeSafe(systemTime) + ")");
            }
            return systemTime;
        }
        // Cleared so that the next switch into fallback mode logs again.
        loggedFallback = false;

        if (!timeSynced) syncServerTime();

        boolean available = AppCore.getInstance().getEnvironment().isRunning();
        long base = available || !isTimeSet()
                ? AppCore.getInstance().getEnvironment().getElapsedTime()
                : getElapsedTime();

        return base + offset;
    }

    public final String formatNow(SimpleDateFormat sdf, TimeZone targetZone) {
        IntrinsicChecks.checkNotNullParameter(sdf, IndexingKt.decodeMapItemFromBooleanArray(""));
        IntrinsicChecks.checkNotNullParameter(targetZone, IndexingKt.decodeMapItemFromBooleanArray(""));
        return formatWithZones(sdf, getCurrentMillis(), getLocalZone(), targetZone);
    }

    /**
     * Splits the value as a count of seconds using 86400, 3600 and 60. Example: 90061 gives days 1
     * and rest 3661, then hours 1, minutes 1 and seconds 1. An input of exactly 86400 fails the
     * strict check, so it shows zero days and 24 hours.
     */
    public final String formatDuration(long millis) {
        long rest = millis;

        long days = rest > 86400 ? rest / 86400L : 0L;
        rest -= 86400L * days;

        long hours = rest / 3600L;
        rest -= 3600L * hours;

        long minutes = rest / 60L;
        long seconds = rest - 60L * minutes;

        StringBuilder sb = new StringBuilder();

        if (days > 0L) {
            sb.append(days).append('D').append(' ');
        }

        // Each value below 10 gets a decoded padding string in front of it.
        if (hours < 10L) sb.append(IndexingKt.decodeMapItemFromBooleanArray(""));
        sb.append(hours).append(':');

        if (minutes < 10L) sb.append(IndexingKt.decodeMapItemFromBooleanArray(""));
        sb.append(minutes).append(':');

        if (seconds < 10L) sb.append(IndexingKt.decodeMapItemFromBooleanArray(""));
        sb.append(seconds);

        String result = sb.toString();
        IntrinsicChecks.checkNotNullExpressionValue(result, IndexingKt.decodeMapItemFromBooleanArray(""));
        return result;
    }

    public final TimeZone getLocalZone() {
        if (AppLog2.isEnabled() && this.isFlagSet()) {
            TimeZone tz = Calendar.getInstance().getTimeZone();
            IntrinsicChecks.checkNotNullExpressionValue(tz, IndexingKt.decodeMapItemFromBooleanArray(""));
            return tz;
        }
        return getZone();
    }

    public final long getNowMillis() {
        return getCurrentMillis();
    }

    /**
     * True in fallback mode, when the environment runs, or when a persisted anchor exists, and
     * false only when none of these hold. Calling it can trigger the first sync.
     */
    public final boolean isTimeAvailable() {
        if (AppLog2.isEnabled() && this.isFlagSet()) {
            if (!loggedAvailable) {
                loggedAvailable = true;
                AppLog2.debug(debugLogTag, IndexingKt.decodeMapItemFromBooleanArray(""));
            }
            return true;
        }
        loggedAvailable = false;

        if (!timeSynced) syncServerTime();

        boolean ready = AppCore.getInstance().getEnvironment().isRunning();
        if (ready) return true;
        if (isTimeSet()) return true;
        return ready;
    }

    /**
     * Non-positive values come back as plain numbers, and any formatting exception yields an empty
     * string instead of propagating.
     */
    public final String formatTime(long millis) {
        try {
            return millis <= 0L
                    ? String.valueOf(millis)
                    : formatWithZones(dateFormat, millis, getStoredZone(), getStoredZone());
        } catch (Exception ignored) {
            return "";
        }
    }

    /**
     * Same as formatTime, but uses getLocalZone, which follows the device zone in fallback mode.
     */
    public final String formatTimeSafe(long millis) {
        try {
            return millis <= 0L
                    ? String.valueOf(millis)
                    : formatWithZones(dateFormat, millis, getLocalZone(), getLocalZone());
        } catch (Exception ignored) {
            return "";
        }
    }

    private final TimeZone getZone() {
        Object obj = zoneLazy.getValue();
        IntrinsicChecks.checkNotNullExpressionValue(obj, IndexingKt.decodeMapItemFromBooleanArray(""));
        return (TimeZone) obj;
    }

    // Applies the default of notifyNow (false) when bit 2 of mask is set
    public static void addListener$default(DateFormatter formatter, Listener2 listener, boolean notifyNow, int mask, Object unused) {
        formatter.addListener(listener, (mask & 2) != 0 ? false : notifyNow);
    }

    /**
     * Adds the listener only if no stored reference points to an equal object, so duplicates are
     * ignored. With notifyNow set, a newly added listener gets one onUpdate posted to the main
     * thread, delivered only if time is available at that moment.
     */
    public final void addListener(Listener2 listener, boolean notifyNow) {
        IntrinsicChecks.checkNotNullParameter(listener, IndexingKt.decodeMapItemFromBooleanArray(""));

        WeakReference ref = null;

        for (WeakReference weakReference : listeners) {
            Listener2 obj = (Listener2)weakReference.get();
            if (IntrinsicChecks.areEqual(obj, listener)) {
                ref = weakReference;
                break;
            }
        }

        if (ref == null) {
            listeners.add(new WeakReference(listener));
            if (notifyNow) {
                ThreadDispatcher.postToMain(() -> {
                    notifyOne(listener);
                });
            }
        }
    }

    /**
     * Removes the first reference whose referent equals the listener; references already cleared
     * by the garbage collector never match.
     */
    public final void removeListener(Listener2 listener) {
        IntrinsicChecks.checkNotNullParameter(listener, IndexingKt.decodeMapItemFromBooleanArray(""));

        WeakReference ref = null;

        for (WeakReference weakReference : listeners) {
            Listener2 obj = (Listener2)weakReference.get();
            if (IntrinsicChecks.areEqual(obj, listener)) {
                ref = weakReference;
                break;
            }
        }

        if (ref != null) {
            listeners.remove(ref);
        }
    }

    /**
     * Returns 0 when no anchor is set; otherwise it adds the time elapsed since elapsedBase to
     * serverTime.
     */
    private final long getElapsedTime() {
        if (!this.isTimeSet()) return 0L;
        long elapsed = SystemClock.elapsedRealtime();
        return serverTime + elapsed - elapsedBase;
    }

    private final boolean isTimeSet() {
        return serverTime > 0L && elapsedBase > 0L;
    }

    /**
     * Does nothing unless the environment is running. On success it replaces the anchor pair and
     * persists both values, so a later start can restore them.
     */
    private final void syncServerTime() {
        if (!AppCore.getInstance().getEnvironment().isRunning()) return;

        timeSynced = true;
        serverTime = AppCore.getInstance().getEnvironment().getElapsedTime();
        elapsedBase = SystemClock.elapsedRealtime();

        getStore().putLong(serverTimeKey, serverTime);
        getStore().putLong(elapsedBaseKey, elapsedBase);

        if (AppLog2.isEnabled()) {
            AppLog2.debug(debugLogTag, IndexingKt.decodeMapItemFromBooleanArray("") +
                    formatWithZones(dateFormat, serverTime, getZone(), getZone()) +
                    IndexingKt.decodeMapItemFromBooleanArray("") + elapsedBase);
        }
    }

    /**
     * Notifies nothing until time is available, so listeners only ever see a usable clock.
     */
    private static final void notifyAllListeners() {
        if (!instance.isTimeAvailable()) return;

        for (WeakReference weakReference : listeners) {
            Listener2 obj = (Listener2)weakReference.get();
            if (obj != null) {
                obj.onUpdate();
            }
        }
    }

    private static final void notifyOne(Listener2 listener) {
        IntrinsicChecks.checkNotNullParameter(listener, IndexingKt.decodeMapItemFromBooleanArray(""));
        if (instance.isTimeAvailable()) {
            listener.onUpdate();
        }
    }

    /**
     * Posts to the main thread, so onUpdate callbacks run there whichever thread delivered the
     * value.
     */
    private final void scheduleNotify() {
        ThreadDispatcher.postToMain(() -> {
            notifyAllListeners();
        });
    }

    /**
     * Formats millis in targetZone through a Locale.US Gregorian calendar. The calendar is set on
     * sdf, so the shared dateFormat keeps the last zone used.
     */
    public final String formatWithZones(SimpleDateFormat sdf, long millis,
                                        TimeZone sourceZone, TimeZone targetZone) {
        IntrinsicChecks.checkNotNullParameter(sdf, IndexingKt.decodeMapItemFromBooleanArray(""));
        IntrinsicChecks.checkNotNullParameter(sourceZone, IndexingKt.decodeMapItemFromBooleanArray(""));
        IntrinsicChecks.checkNotNullParameter(targetZone, IndexingKt.decodeMapItemFromBooleanArray(""));

        Calendar calendar = GregorianCalendar.getInstance(targetZone, Locale.US);
        calendar.setTimeInMillis(millis);

        sdf.setCalendar(calendar);
        String result = sdf.format(calendar.getTime());
        IntrinsicChecks.checkNotNullExpressionValue(result, IndexingKt.decodeMapItemFromBooleanArray(""));
        return result;
    }

    @Override
    public void onNetworkChanged(boolean logEnabled, String output) {
        if (AppLog2.isEnabled()) {
            AppLog2.debug(debugLogTag, IndexingKt.decodeMapItemFromBooleanArray(""));
        }
        this.recordInstallTime();
    }

    @Override
    public void onValue(long serverTimeMillis) {
        if (AppLog2.isEnabled()) {
            AppLog2.debug(debugLogTag, IndexingKt.decodeMapItemFromBooleanArray("") +
                    formatWithZones(dateFormat, AppCore.getInstance().getEnvironment().getElapsedTime(), getZone(), getZone()));
        }
        this.recordInstallTime();
        syncServerTime();
        scheduleNotify();
    }

    /**
     * Moves forward by the given number of fixed 24-hour periods, then subtracts the hour, minute
     * and second of the original time in timeZone, landing on that day's midnight with the
     * milliseconds kept. Example: 10:30:15.500 with days 1 gives the next day's 00:00:00.500.
     */
    public final long advanceDays(long timeMillis, int days, TimeZone timeZone) {
        IntrinsicChecks.checkNotNullParameter(timeZone, IndexingKt.decodeMapItemFromBooleanArray(""));

        Calendar cal = Calendar.getInstance(timeZone);
        cal.setTimeInMillis(timeMillis);

        return timeMillis
                + 86400000L * days
                - 3600000L * cal.get(Calendar.HOUR_OF_DAY)
                - 60000L * cal.get(Calendar.MINUTE)
                - 1000L * cal.get(Calendar.SECOND);
    }

    /**
     * Counts calendar days in the stored zone, with the install day as day 1. cutoff is the
     * midnight after install, and each day started past it adds one through ceiling division.
     * Example: now 1 hour after cutoff gives ceil(1h/24h) = 1, so day 2; exactly 24 hours after
     * cutoff also gives day 2.
     */
    public final int getDayNumber() {
        this.recordInstallTime();
        final long time = this.getStoredInstallTime();
        int days = 1;

        if (time > 0L) {
            final long now = this.getNowMillis();
            final long cutoff = advanceDays(time, 1, this.getStoredZone());

            if (now > cutoff) {
                final long remainMillis = now - cutoff;
                final long days2 = remainMillis / 86400000L + (remainMillis % 86400000L == 0 ? 0 : 1);
                days = (int)(days2 + 1L);
            }
        }

        return days >= 1 ? days : 1;
    }

    /**
     * Callback invoked by notifyAllListeners and notifyOne, only once time is available.
     */
    public interface Listener2 {
        void onUpdate();
    }

    static {
        // -1 marks a missing anchor and also serves as the default when nothing is stored.
        DateFormatter.serverTime = -1L;
        DateFormatter.elapsedBase = -1L;

        serverTimeKey = IndexingKt.decodeMapItemFromBooleanArray("");
        elapsedBaseKey = IndexingKt.decodeMapItemFromBooleanArray("");
        baseTimeKey = IndexingKt.decodeMapItemFromBooleanArray("");
        installTimeKey = IndexingKt.decodeMapItemFromBooleanArray("");
        legacyKey = IndexingKt.decodeMapItemFromBooleanArray("");

        zoneKey = IndexingKt.decodeMapItemFromBooleanArray("");
        debugFlagKey = IndexingKt.decodeMapItemFromBooleanArray("");
        debugLogTag = IndexingKt.decodeMapItemFromBooleanArray("");
        // The instance exists from here on, but getStore and getZone only work after the lazy
        // holders below are assigned, which is why getStoredZone is called after them.
        instance = new DateFormatter();
        zoneLazy = ConfigFactory.create(ZoneHolder.INSTANCE);
        dateFormat = new SimpleDateFormat(IndexingKt.decodeMapItemFromBooleanArray(""));
        storeLazy = ConfigFactory.create(StoreHolder.INSTANCE);

        instance.getStoredZone();

        // Restores the persisted anchor pair, keeping -1 for any value that is absent.
        DateFormatter.serverTime = instance.getStore().getLong(IndexingKt.decodeMapItemFromBooleanArray(""), DateFormatter.serverTime);
        DateFormatter.elapsedBase = instance.getStore().getLong(IndexingKt.decodeMapItemFromBooleanArray(""), DateFormatter.elapsedBase);
        long base = SystemClock.elapsedRealtime();

        StringBuilder sb = new StringBuilder();
        if (AppLog2.isEnabled()) {
            sb.append(IndexingKt.decodeMapItemFromBooleanArray(""));
            sb.append(instance.formatWithZones(DateFormatter.dateFormat, DateFormatter.serverTime, instance.getZone(), instance.getZone()));
            sb.append(IndexingKt.decodeMapItemFromBooleanArray(""));
            sb.append(DateFormatter.elapsedBase);
            sb.append(IndexingKt.decodeMapItemFromBooleanArray(""));
            sb.append(base);
        }

        // elapsedRealtime restarts from zero at boot, so a saved base at or above the current
        // value means the device rebooted and the anchor no longer matches. The anchor is then
        // dropped from memory and from the store.
        boolean reset = serverTime > 0L && elapsedBase >= base;
        if (reset) {
            DateFormatter.serverTime = -1L;
            DateFormatter.elapsedBase = -1L;

            instance.getStore().remove(IndexingKt.decodeMapItemFromBooleanArray(""));
            instance.getStore().remove(IndexingKt.decodeMapItemFromBooleanArray(""));

            if (AppLog2.isEnabled()) {
                sb.append(IndexingKt.decodeMapItemFromBooleanArray(""));
            }
        }

        if (AppLog2.isEnabled()) {
            AppLog2.debug(debugLogTag, sb.toString());

            if (!reset) {
                AppLog2.debug(debugLogTag, IndexingKt.decodeMapItemFromBooleanArray("")
                        + instance.formatTimeSafe(instance.getElapsedTime()));
            }
        }

        // Records the install time now if the restored anchor already makes time available.
        instance.recordInstallTime();

        // Registers for the callbacks that later record the install time and refresh the anchor.
        NetworkUtils.registerListener(instance);
        AppCore.getInstance().getEnvironment().addListener(instance);

        listeners = new ArrayList();
    }
}
