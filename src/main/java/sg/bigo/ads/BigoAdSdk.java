/*
 * Starts the ad SDK for the process and reports when its config load has ended. initialize stores
 * the app config and context under the class lock, then builds each shared piece only the first
 * time (database, slot items, app config, device facts, request controller, config load task,
 * report uploader, tracker cache). Later calls therefore change the stored config, context and
 * debug log but reuse the rest. It then posts a task that loads the config; success and failure
 * both reach ready, which marks the SDK initialized and calls the listener on the main thread.
 */
package sg.bigo.ads;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;

import sg.bigo.ads.api.AdConfig;
import sg.bigo.ads.api.model.AdRequestInfo;
import sg.bigo.ads.api.model.AdSdkConfig;
import sg.bigo.ads.common.HttpClient;
import sg.bigo.ads.common.Option2;
import sg.bigo.ads.common.database.DatabaseManager;
import sg.bigo.ads.common.lifecycle.ActivityTracker;
import sg.bigo.ads.common.lifecycle.AppContext;
import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.common.prefs.PrefsHelper;
import sg.bigo.ads.common.thread.TaskDispatcher;
import sg.bigo.ads.common.utils.CommonInit;
import sg.bigo.ads.controller.config.AdLoader;
import sg.bigo.ads.controller.config2.AdsConfig;
import sg.bigo.ads.controller.config2.ControllerItems;
import sg.bigo.ads.controller.request.InterstitialRequest;
import sg.bigo.ads.controller.ui.AdLoadTask;
import sg.bigo.ads.controller.ui.DeviceInfoFactory;
import sg.bigo.ads.controller.ui.SessionTimer;
import sg.bigo.ads.core.cache.DeviceFingerprint;
import sg.bigo.ads.core.cache.ReportUploader;
import sg.bigo.ads.core.cache2.CacheManager;
import sg.bigo.ads.core.cache2.StartupFiller;
import sg.bigo.ads.core.report.config.CacheConfig;

/**
 * The SDK's entry: {@link #initialize} starts it for the app (context, debug log, activity and
 * session tracking, tracker retries, report upload) and starts its controller: the
 * {@link AdLoader} with the device facts and the app's config as its request, and the
 * {@link AdLoadTask} that fetches the config into {@link AdsConfig} and {@link ControllerItems}.
 * The listener hears when the config load has ended.
 */
public final class BigoAdSdk {
    public static final String SDK_VERSION = "4.1.2";

    /** Hears that the SDK is started. */
    public interface InitListener {
        void onInitialized();
    }

    /**
     * Set only by ready, once a config load has ended, whether or not it succeeded.
     */
    private static volatile boolean initialized;
    private static boolean databaseStarted;
    private static volatile AdConfig adConfig;
    private static ControllerItems slots;
    private static AdLoader controller;
    private static AdLoadTask configLoad;
    private static AdSettings settings;

    private BigoAdSdk() {
    }

    public static String getSDKVersion() {
        return SDK_VERSION;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static AdConfig getConfig() {
        return adConfig;
    }

    /**
     * Creates one settings object on the application context; the lock makes concurrent first
     * callers share the same instance.
     */
    public static synchronized AdSettings getInstance(Context context) {
        if (settings == null) {
            settings = new AdSettings(context.getApplicationContext());
        }
        return settings;
    }

    /** The SDK's request controller, once started. */
    public static AdLoader getController() {
        return controller;
    }

    /** The settings of an ad slot from the SDK config, or null when the config has none. */
    public static synchronized AdRequestInfo findSlot(String slotId) {
        // Takes the same class lock as the setup block in initialize, so a lookup during setup
        // waits until the slot items are loaded.
        return slots == null ? null : slots.findItem(slotId);
    }

    public static void initialize(@NonNull Context context, @NonNull AdConfig config, final InitListener listener) {
        synchronized (BigoAdSdk.class) {
            adConfig = config;
            AppContext.set(context);
            CommonInit.setDebugEnabled(config.isDebug());
            Context app = AppContext.context;
            PrefsHelper.appContext = app;
            // The flag keeps repeated initialize calls from starting the database again; a failure
            // is only logged, and setup goes on without it.
            if (!databaseStarted) {
                databaseStarted = true;
                DatabaseManager.initialize(app, new DatabaseManager.DatabaseCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailure(String message) {
                        AdLogger.warn("BigoAdSdk", "no database: " + message);
                    }
                });
            }
            if (app instanceof Application) {
                ActivityTracker.init((Application) app);
            }
            SessionTimer.getInstance();
            // slots doubles as the marker that the controller pieces exist, so the device facts,
            // controller and config load task are built once, from the config of the first call.
            if (slots == null) {
                slots = new ControllerItems(app);
                slots.load();
                AdsConfig appConfig = new AdsConfig(app);
                appConfig.load();
                Option2 device = DeviceInfoFactory.create(app, config, appConfig);
                AdSdkConfig.config = device;
                AdSdkConfig.INSTANCE.setAdInstance(appConfig.getApiSettings());
                controller = new AdLoader(app, device, appConfig);
                // The controller loads its cache and schedules its first refresh with delay 0
                // before the config load task is given it.
                controller.cache.load();
                controller.scheduleRefresh(0, device.getRequestKey());
                configLoad = new AdLoadTask(appConfig, slots, device, controller);
            }
            ReportUploader uploader = ReportUploader.getInstance();
            // A null pending list marks an uploader not yet set up. The client built here captures
            // this first setup's device facts and controller, and makes a new request object for
            // each call.
            if (uploader.pending == null) {
                uploader.pending = Collections.synchronizedList(new ArrayList<>());
                uploader.config = new CacheConfig();
                final Option2 device = AdSdkConfig.config;
                final AdLoader loader = controller;
                uploader.client = new HttpClient((params, sink) -> new InterstitialRequest(params, device, loader, sink));
            }
            CacheManager trackers = CacheManager.getInstance();
            // The tracker cache takes the ad instance once and is then filled on a posted task.
            if (trackers.adInstance == null) {
                trackers.adInstance = AdSdkConfig.INSTANCE.getAdInstance();
                TaskDispatcher.post(1, new StartupFiller(trackers));
            }
        }
        // Posted outside the lock, so the config load runs on the dispatcher and not in the
        // caller; the task relies on configLoad having been built in the block above.
        TaskDispatcher.post(1, new Runnable() {
            @Override
            public void run() {
                ReportUploader uploader = ReportUploader.getInstance();
                if (uploader.reporter == null) {
                    uploader.reporter = new DeviceFingerprint(AppContext.context, null);
                }
                // Success and error both call ready, so the listener hears once per initialize
                // call even when the config could not load.
                configLoad.load(new AdLoadTask.Listener2() {
                    @Override
                    public void onComplete(int adType) {
                        ready(listener);
                    }

                    @Override
                    public void onError(int adType, int errorCode, String message) {
                        AdLogger.warn("BigoAdSdk", "config not loaded: " + errorCode + " " + message);
                        ready(listener);
                    }
                }, 0);
            }
        });
    }

    private static void ready(final InitListener listener) {
        initialized = true;
        if (listener != null) {
            // initialized is set before this post, so isInitialized already returns true inside
            // the listener.
            TaskDispatcher.runOnMain(new Runnable() {
                @Override
                public void run() {
                    listener.onInitialized();
                }
            });
        }
    }
}
