package sg.bigo.ads.common.prefs;

import android.content.SharedPreferences;

/** Writes SharedPreferences changes: in memory at once, to disk in the background. */
final class PrefsCommitter {
    static final class Holder {
        static PrefsCommitter INSTANCE;

        static synchronized void ensureInit() {
            if (INSTANCE == null) {
                INSTANCE = new PrefsCommitter();
            }
        }
    }

    void commit(SharedPreferences.Editor editor) {
        editor.apply();
    }
}
