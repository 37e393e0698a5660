/*
 * One shared instance that starts the AppsFlyer SDK with the application context when initialised
 * and reads the AppsFlyer device id.
 */
package unnamed;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;

/** The older attribution tracker (AppsFlyer): started once, gives the device's attribution id. */
public class LegacyTracker extends ActionHandler {
    private static final LegacyTracker INSTANCE = new LegacyTracker();

    private LegacyTracker() {
    }

    public static LegacyTracker getInstance() {
        return INSTANCE;
    }

    @Override
    public void init(Context ctx) {
        super.init(ctx);
        AppsFlyerLib.getInstance().start(ctx.getApplicationContext());
    }

    public String getAdid() {
        // Gives an empty string while the inherited context is null, without calling the SDK.
        return context == null ? "" : AppsFlyerLib.getInstance().getAppsFlyerUID(context);
    }
}
