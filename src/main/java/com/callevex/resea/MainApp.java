package com.callevex.resea;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import unnamed.ActivityTracker;
import unnamed.AppInitializer;
import unnamed.AppLaunchTracker;
import unnamed.BigoAdManager;
import unnamed.DelayToPayManager;
import unnamed.ForegroundTracker;
import unnamed.NotifyManager;
import unnamed.PackageChangeReceiver;
import unnamed.PaymentScheduler;
import unnamed.RiskManager;


/**
 * The application: holds the process-wide instance that the other classes reach through
 * {@link #Companion} (also named {@code companion}, {@code instance} and {@code INSTANCE}),
 * and runs the app's initialisers when the process starts.
 */
public class MainApp extends Application {
    public static final Companion Companion = new Companion();
    public static final Companion companion = Companion;
    public static final Companion instance = Companion;
    public static final Companion INSTANCE = Companion;

    private static MainApp app;

    public static MainApp getInstance() {
        return Companion.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        // AppInitializer first: it sets up the OBB folder, MMKV and the stores the others read.
        AppInitializer.init(this);
        ActivityTracker.INSTANCE.init(this);
        ForegroundTracker.INSTANCE.init(this);
        RiskManager.INSTANCE.initRiskCheck(this);
        PackageChangeReceiver.INSTANCE.register();
        NotifyManager.INSTANCE.init();
        PaymentScheduler.INSTANCE.start();
        PaymentScheduler.INSTANCE.launchStartupTasks();
        DelayToPayManager.INSTANCE.ensureStarted();
    }

    public static final class Companion {
        private Companion() {
        }

        public final MainApp getInstance() {
            MainApp current = app;
            if (current == null) {
                throw new IllegalStateException("MainApp is not created yet");
            }
            return current;
        }

        public final MainApp getApp() {
            return getInstance();
        }

        public final Application getApplication() {
            return getInstance();
        }

        public final Context getContext() {
            return getInstance();
        }

        public final Context getAppContext() {
            return getInstance().getApplicationContext();
        }

        public final PackageManager getPackageManager() {
            return getInstance().getPackageManager();
        }

        public final boolean hasContext() {
            return app != null;
        }

        public final boolean isInitialized() {
            return app != null;
        }

        // The splash is the app's visible start: the launch tracking and the ad SDK start here.
        public final void onSplashCreated() {
            MainApp current = getInstance();
            AppLaunchTracker.getInstance().init(current);
            BigoAdManager.INSTANCE.init(current);
        }
    }
}
