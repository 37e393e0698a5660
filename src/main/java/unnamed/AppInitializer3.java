/*
 * Runs one-time start-up wiring from a Context: the first call sets the shared FlagHolder flag and
 * hands the application context to FrameTicker, ScreenStateMonitor, Guard and AppContext, and
 * isInitialized reports that flag.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public final class AppInitializer3 {

    private static FlagHolder state = new FlagHolder();

    public static boolean isInitialized() {
        return state.enabled;
    }

    public static void initialize(Context context) {
        FlagHolder flag = state;
        Context app = context.getApplicationContext();
        Checks2.checkNotNull(app, Strings2.decode(""));
        // The flag is set before the wiring, so any later call skips it, though the application
        // context is still fetched and checked each time.
        if (!flag.enabled) {
            flag.enabled = true;
            FrameTicker ticker = FrameTicker.getInstance();
            VolumeListener listener = new VolumeListener();
            VolumeObserver observer = new VolumeObserver(new Handler(), app, listener, ticker);
            ticker.playback = observer;

            ScreenStateMonitor monitor = ScreenStateMonitor.getInstance();
            monitor.context = app.getApplicationContext();

            Guard.install(app);

            AppContext ctx = AppContext.getInstance();
            ctx.context = app.getApplicationContext();
        }
    }
}
