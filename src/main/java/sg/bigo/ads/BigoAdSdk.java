package sg.bigo.ads;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

import sg.bigo.ads.api.AdConfig;
import sg.bigo.ads.api.model.AdRequestInfo;
import sg.bigo.ads.api.model.AdSdkConfig;
import sg.bigo.ads.common.HttpClient;
import sg.bigo.ads.common.ServerAddress;
import sg.bigo.ads.common.database.DatabaseManager;
import sg.bigo.ads.common.lifecycle.ActivityTracker;
import sg.bigo.ads.common.lifecycle.AppContext;
import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.common.net.NetClient;
import sg.bigo.ads.common.net.NetError;
import sg.bigo.ads.common.net.TextCallback;
import sg.bigo.ads.common.net.request.HttpRequest;
import sg.bigo.ads.common.net.request.RequestUrl;
import sg.bigo.ads.common.net.response.StringResponse;
import sg.bigo.ads.common.prefs.PrefsHelper;
import sg.bigo.ads.common.request.Request2;
import sg.bigo.ads.common.thread.TaskDispatcher;
import sg.bigo.ads.common.utils.CommonInit;
import sg.bigo.ads.controller.config2.AdsConfig;
import sg.bigo.ads.controller.config2.ControllerItems;
import sg.bigo.ads.controller.ui.DeviceInfoFactory;
import sg.bigo.ads.controller.ui.SessionTimer;
import sg.bigo.ads.core.cache.DeviceFingerprint;
import sg.bigo.ads.core.cache.ReportUploader;
import sg.bigo.ads.core.cache2.CacheManager;
import sg.bigo.ads.core.cache2.StartupFiller;
import sg.bigo.ads.core.report.config.CacheConfig;

/**
 * The SDK's entry: {@link #initialize} starts it for the app (context, debug log, activity and
 * session tracking, tracker retries, report upload) and loads its config from the ad server: the
 * tracker settings and the ad slots. The listener hears when the SDK is ready.
 */
public final class BigoAdSdk {
    public static final String SDK_VERSION = "4.1.2";

    /** Hears that the SDK is started. */
    public interface InitListener {
        void onInitialized();
    }

    private static volatile boolean initialized;
    private static boolean databaseStarted;
    private static volatile AdConfig adConfig;
    private static ControllerItems slots;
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

    public static synchronized AdSettings getInstance(Context context) {
        if (settings == null) {
            settings = new AdSettings(context.getApplicationContext());
        }
        return settings;
    }

    /** The settings of an ad slot from the SDK config, or null when the config has none. */
    public static synchronized AdRequestInfo findSlot(String slotId) {
        return slots == null ? null : slots.findItem(slotId);
    }

    public static void initialize(@NonNull Context context, @NonNull AdConfig config, final InitListener listener) {
        synchronized (BigoAdSdk.class) {
            adConfig = config;
            AppContext.set(context);
            CommonInit.setDebugEnabled(config.isDebug());
            Context app = AppContext.context;
            PrefsHelper.appContext = app;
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
            if (slots == null) {
                slots = new ControllerItems(app);
                slots.load();
                AdsConfig appConfig = new AdsConfig(app);
                appConfig.load();
                AdSdkConfig.config = DeviceInfoFactory.create(app, config, appConfig);
                AdSdkConfig.INSTANCE.setAdInstance(appConfig.getApiSettings());
            }
            ReportUploader uploader = ReportUploader.getInstance();
            if (uploader.pending == null) {
                uploader.pending = Collections.synchronizedList(new ArrayList<>());
                uploader.config = new CacheConfig();
                uploader.client = new HttpClient(ServerAddress.url("/report"));
            }
            CacheManager trackers = CacheManager.getInstance();
            if (trackers.adInstance == null) {
                trackers.adInstance = AdSdkConfig.INSTANCE.getAdInstance();
                TaskDispatcher.post(1, new StartupFiller(trackers));
            }
        }
        TaskDispatcher.post(1, new Runnable() {
            @Override
            public void run() {
                ReportUploader uploader = ReportUploader.getInstance();
                if (uploader.reporter == null) {
                    uploader.reporter = new DeviceFingerprint(AppContext.context, null);
                }
                loadConfig(listener);
            }
        });
    }

    /** Asks the ad server for the SDK config; the SDK is ready once it answered, or failed. */
    private static void loadConfig(final InitListener listener) {
        String url = ServerAddress.url("/config") + "?app=" + android.net.Uri.encode(adConfig.getAppKey());
        HttpRequest<RequestUrl> request = new HttpRequest<>(new RequestUrl(url));
        NetClient.execute(request, new TextCallback() {
            @Override
            public void onSuccess(@NonNull Request2 req, @NonNull StringResponse response) {
                applyConfig(response.getBody());
                ready(listener);
            }

            @Override
            public void onFailure(@NonNull Request2 req, @NonNull NetError error) {
                AdLogger.warn("BigoAdSdk", "config not loaded: " + error.code + " " + error.getMessage());
                ready(listener);
            }
        });
    }

    static void applyConfig(String body) {
        try {
            JSONObject json = new JSONObject(body);
            JSONObject trackers = json.optJSONObject("trackers");
            if (trackers != null) {
                AdSdkConfig.INSTANCE.getAdInstance().a(trackers);
            }
            JSONArray items = json.optJSONArray("slots");
            if (items != null) {
                synchronized (BigoAdSdk.class) {
                    slots.parseItems(items);
                    slots.save();
                }
            }
        } catch (Exception e) {
            AdLogger.warn("BigoAdSdk", "bad config: " + e);
        }
    }

    private static void ready(final InitListener listener) {
        initialized = true;
        if (listener != null) {
            TaskDispatcher.runOnMain(new Runnable() {
                @Override
                public void run() {
                    listener.onInitialized();
                }
            });
        }
    }
}
