/*
 * Probes for three classes by resolved names using Class.forName. initFabric starts Fabric with a
 * Crashlytics kit only when the kit and Fabric probes both succeed, with debug mode following
 * AppLog.isEnabled.
 */
package unnamed;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

public class FabricInitializer {

    public static boolean hasFabricClass() {
        ensureLoaded();
        // Any Throwable from the lookup, including linkage errors, counts as absent, so each probe
        // returns false instead of throwing.
        try {
            Class.forName(StringResolver.resolve(StringDecoder.decode("")));
            return true;
        } catch (Throwable e) {
        }
        return false;
    }

    private static int ensureLoaded() {
        return 1;
    }

    private static int ensureAvailable() {
        return 1;
    }

    public static synchronized FabricInitializer getInstance() {
        ensureLoaded();
        // Synchronization does not make this a singleton: each call returns a new instance.
        return new FabricInitializer();
    }

    public static boolean hasCrashlyticsClass() {
        ensureLoaded();
        try {
            Class.forName(StringResolver.resolve(StringDecoder.decode("")));
            return true;
        } catch (Throwable e) {
        }
        return false;
    }

    public static boolean hasKitClass() {
        ensureAvailable();
        try {
            Class.forName(StringResolver.resolve(StringDecoder.decode("")));
            return true;
        } catch (Throwable e) {
        }
        return false;
    }

    public void initFabric(Context context) {
        // Failures during setup are printed and swallowed, so initFabric does not throw to its
        // caller.
        try {
            if (hasKitClass() && hasFabricClass()) {
                Fabric.with(new Fabric.Builder(context).kits(new Crashlytics()).debuggable(AppLog.isEnabled()).build());
            } else {
                hasCrashlyticsClass();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
