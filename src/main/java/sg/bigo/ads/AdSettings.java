package sg.bigo.ads;

import android.content.Context;
import android.content.SharedPreferences;

/** Settings the SDK keeps between runs: the app id its config was last loaded for. */
public final class AdSettings {
    private static final String PREFS = "sg.bigo.ads.settings";
    private static final String KEY_AD_ID = "ad_id";

    private final SharedPreferences prefs;
    public String adId;

    AdSettings(Context context) {
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        this.adId = prefs.getString(KEY_AD_ID, null);
    }

    public void save() {
        prefs.edit().putString(KEY_AD_ID, adId).apply();
    }
}
