package unnamed;

import android.content.Context;

import com.tencent.mmkv.MMKV;

public class AppInitializer {

    private static Context appContext;

    public static void init(Context context) {
        getVersion();
        ObbFileHelper.init(context);
        if (ContextUtil.shouldInitialize(context)) {
            MMKV.initialize(context);
            MMKV.y0s_4K7l(MmkvConfig.setting);
            appContext = context.getApplicationContext();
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

    public static Context getAppContext() {
        getVersion();
        return appContext;
    }

    private static int getVersion(){
        return 1;
    }
}
