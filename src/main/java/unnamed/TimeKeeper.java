/*
 * Every method forwards to DateFormatter.instance, looked up again on each call, so TimeKeeper
 * keeps no state of its own. Its flag, offset and listeners all live in that clock, and the values
 * read here are the ones DateFormatter holds at the moment of the call.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

// The app's clock (server-synced time, debug offset, stored zone, install day counts) under the
// name TimeKeeper: the same instance as DateFormatter, which holds the clock; addDays and
// formatSeconds are its advanceDays and formatDuration (which takes seconds).
public final class TimeKeeper {
    public static final TimeKeeper instance = new TimeKeeper();
    /**
     * instance and INSTANCE name one object, so callers may use either.
     */
    public static final TimeKeeper INSTANCE = instance;

    private TimeKeeper() {
    }

    // Told when the synced time changes (see DateFormatter.Listener2).
    public interface Listener2 extends DateFormatter.Listener2 {
    }

    private static DateFormatter clock() {
        return DateFormatter.instance;
    }

    /**
     * Read from DateFormatter on every call and never cached here.
     */
    public int getDaysSinceInstall() {
        return clock().getDaysSinceInstall();
    }

    public TimeZone getStoredZone() {
        return clock().getStoredZone();
    }

    public long getStoredInstallTime() {
        return clock().getStoredInstallTime();
    }

    /**
     * The flag is stored in DateFormatter, and isFlagSet reads that same state back.
     */
    public void setSyncFlag(boolean enabled) {
        clock().setSyncFlag(enabled);
    }

    public boolean isFlagSet() {
        return clock().isFlagSet();
    }

    /**
     * The offset is stored in DateFormatter, and getOffsetMillis reads it back from there.
     */
    public void setOffsetMillis(long offset) {
        clock().setOffsetMillis(offset);
    }

    public long getOffsetMillis() {
        return clock().getOffsetMillis();
    }

    public long getCurrentMillis() {
        return clock().getCurrentMillis();
    }

    public String formatNow(SimpleDateFormat sdf, TimeZone targetZone) {
        return clock().formatNow(sdf, targetZone);
    }

    /**
     * The argument is in seconds and goes straight to formatDuration with no unit change.
     */
    public String formatSeconds(long seconds) {
        return clock().formatDuration(seconds);
    }

    public TimeZone getLocalZone() {
        return clock().getLocalZone();
    }

    public long getNowMillis() {
        return clock().getNowMillis();
    }

    public boolean isTimeAvailable() {
        return clock().isTimeAvailable();
    }

    public String formatTime(long millis) {
        return clock().formatTime(millis);
    }

    public String formatTimeSafe(long millis) {
        return clock().formatTimeSafe(millis);
    }

    /**
     * Takes any DateFormatter.Listener2, including this class's Listener2, which extends it.
     */
    public void addListener(DateFormatter.Listener2 listener, boolean notifyNow) {
        clock().addListener(listener, notifyNow);
    }

    public void removeListener(DateFormatter.Listener2 listener) {
        clock().removeListener(listener);
    }

    public long advanceDays(long timeMillis, int days, TimeZone timeZone) {
        return clock().advanceDays(timeMillis, days, timeZone);
    }

    /**
     * Makes the same call as advanceDays with the same arguments, so the two always agree.
     */
    public long addDays(long timeMillis, int days, TimeZone timeZone) {
        return clock().advanceDays(timeMillis, days, timeZone);
    }

    public int getDayNumber() {
        return clock().getDayNumber();
    }
}
