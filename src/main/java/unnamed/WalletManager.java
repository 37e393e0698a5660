/*
 * Singleton over the private SharedPreferences file "wallet_manager", which is opened through the
 * app context on each call. It reads the task count, writes the coin and gem counts, and reads and
 * writes the country code. Both day counts come from LoginDayTracker, so they always return the
 * same number.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.callevex.resea.MainApp;

/**
 * The user's counters the redeem tasks are measured by: tasks done, days of use, and the
 * balances and country the server last reported (sync*).
 */
public final class WalletManager {
    public static final WalletManager INSTANCE = new WalletManager();

    private static final String PREFS = "wallet_manager";
    private static final String KEY_TASKS = "task_count";
    private static final String KEY_COINS = "coin_count";
    private static final String KEY_GEMS = "gem_count";
    private static final String KEY_COUNTRY = "country_code";

    private WalletManager() {
    }

    private SharedPreferences prefs() {
        return MainApp.Companion.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public final int getTaskCount() {
        // Returns 0 when the key has never been stored.
        return prefs().getInt(KEY_TASKS, 0);
    }

    public final int getActiveDayCount() {
        return LoginDayTracker.INSTANCE.getDay();
    }

    public final int getCheckInCount() {
        // Returns the same value as getActiveDayCount.
        return LoginDayTracker.INSTANCE.getDay();
    }

    public final void syncCoinCount(int value) {
        // apply writes to disk in the background, while reads through the same preferences see the
        // new value at once.
        prefs().edit().putInt(KEY_COINS, value).apply();
    }

    public final void syncGemCount(int value) {
        prefs().edit().putInt(KEY_GEMS, value).apply();
    }

    public final String getCountryCode() {
        // Returns the empty string when no country code has been stored.
        return prefs().getString(KEY_COUNTRY, "");
    }

    public final void setCountryCode(String code) {
        prefs().edit().putString(KEY_COUNTRY, code).apply();
    }
}
