/*
 * Runs application start-up setup and keeps the application context for later lookup; the
 * singleton instance also acts as a supplier that returns the running MainApp. Every call to init
 * sets up the OBB helper first. Only when ContextUtil.shouldInitialize accepts the context does it
 * go on to MMKV storage with logging off, storing the context, crash reporting, the activity
 * registry, analytics, the core, version tracking and activity tracking. A device report is
 * written only if logging is enabled.
 */
package unnamed;

import android.content.Context;

import com.callevex.resea.MainApp;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

public class AppInitializer extends LambdaBase<MainApp> implements ResultSupplier<MainApp> {
    public static final AppInitializer INSTANCE = new AppInitializer();

    private static Context appContext;

    AppInitializer() {
        super(0);
    }

    @Override
    public final MainApp invoke() {
        return MainApp.Companion.getInstance();
    }

    public static void init(Context context) {
        getVersion();
        ObbFileHelper.init(context);
        if (ContextUtil.shouldInitialize(context)) {
            MMKV.initialize(context);
            MMKV.setLogLevel(MMKVLogLevel.LevelNone);
            appContext = context.getApplicationContext();
            CrashReportingInitializer.init(context);
            ActivityRegistry.init(context);
            AnalyticsHelper.getInstance().init(context);
            AppCore.getInstance().init(context);
            VersionTracker.updateVersionRecord(context);
            ActivityTracker3.getInstance().init(context.getApplicationContext());
            if (AppLog.isEnabled()) {
                DeviceReport.writeReport(context);
            }
        }
    }

    /**
     * Returns null until init has run with a context that passed the shouldInitialize check.
     */
    public static Context getAppContext() {
        getVersion();
        return appContext;
    }

    private static int getVersion(){
        return 1;
    }
}
