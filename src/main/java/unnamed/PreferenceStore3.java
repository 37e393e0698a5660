package unnamed;

import android.content.SharedPreferences;

/** The event framework's own key-value preferences. */
public interface PreferenceStore3 extends SharedPreferences {
}
