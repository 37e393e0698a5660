/*
 * Reads and writes four values in one private SharedPreferences file through a single shared
 * instance; each accessor fetches the file again from the application context, and each setter
 * saves with apply, which writes in the background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.callevex.resea.MainApp;

/**
 * What InnerNotificationManager remembers of the last multiple-reward bar it accepted: the
 * totals it was shown for (keyOne, keyTwo, keyFour) and whether its threshold was reached (flag).
 */
public final class MmkvPrefs {
    public static final MmkvPrefs instance = new MmkvPrefs();

    private static final String PREFS = "inner_notification";
    private static final String KEY_FLAG = "flag";
    private static final String KEY_ONE = "key_one";
    private static final String KEY_TWO = "key_two";
    private static final String KEY_FOUR = "key_four";

    private MmkvPrefs() {
    }

    private SharedPreferences prefs() {
        return MainApp.Companion.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public final boolean getFlag() {
        return prefs().getBoolean(KEY_FLAG, false);
    }

    public final void setFlag(boolean value) {
        prefs().edit().putBoolean(KEY_FLAG, value).apply();
    }

    /**
     * SharedPreferences has no double type, so doubles are kept as their raw 64-bit pattern in a
     * long; an unset key yields long 0, which converts back to 0.0.
     */
    public final double getKeyOne() {
        return Double.longBitsToDouble(prefs().getLong(KEY_ONE, 0L));
    }

    /**
     * doubleToRawLongBits keeps the exact bits, so the getter returns the same double, NaN
     * payloads included.
     */
    public final void setKeyOne(double value) {
        prefs().edit().putLong(KEY_ONE, Double.doubleToRawLongBits(value)).apply();
    }

    public final double getKeyTwo() {
        return Double.longBitsToDouble(prefs().getLong(KEY_TWO, 0L));
    }

    public final void setKeyTwo(double value) {
        prefs().edit().putLong(KEY_TWO, Double.doubleToRawLongBits(value)).apply();
    }

    public final double getKeyFour() {
        return Double.longBitsToDouble(prefs().getLong(KEY_FOUR, 0L));
    }

    public final void setKeyFour(double value) {
        prefs().edit().putLong(KEY_FOUR, Double.doubleToRawLongBits(value)).apply();
    }
}
