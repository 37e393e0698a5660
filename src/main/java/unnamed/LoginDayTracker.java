package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.callevex.resea.MainApp;

/** Counts the calendar days on which the app was used (refresh is called while it runs). */
public final class LoginDayTracker {
    public static final LoginDayTracker INSTANCE = new LoginDayTracker();

    private static final String PREFS = "login_day_tracker";
    private static final String KEY_LAST_DATE = "last_date";
    private static final String KEY_DAYS = "days";

    private LoginDayTracker() {
    }

    private SharedPreferences prefs() {
        return MainApp.Companion.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Counts today once. */
    public final void refresh() {
        String today = Config.instance.getTodayDate();
        SharedPreferences prefs = prefs();
        if (!today.equals(prefs.getString(KEY_LAST_DATE, null))) {
            prefs.edit().putString(KEY_LAST_DATE, today).putInt(KEY_DAYS, prefs.getInt(KEY_DAYS, 0) + 1).apply();
        }
    }

    /** Days of use so far, today included. */
    public final int getDay() {
        refresh();
        return prefs().getInt(KEY_DAYS, 0);
    }
}
