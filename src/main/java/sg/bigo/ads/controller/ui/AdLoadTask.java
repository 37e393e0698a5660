/*
 * Fetches the ad configuration for a queue of waiting listeners and applies a good response to the
 * shared config, the item store and the saved settings. load() asks AdsConfig for a status and
 * then does one of three things: answers the listener at once, queues it and starts a fetch, or
 * answers it and refreshes in the background. startLoad() lets only one request run at a time by
 * checking currentLoad, and the request reports back through onLoadResult or onLoadError, which
 * both repost their work through TaskDispatcher. On success every pending listener completes; on a
 * failure finishLoad() fails only the oldest one and retries for the rest.
 */
package sg.bigo.ads.controller.ui;

import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import sg.bigo.ads.AdSettings;
import sg.bigo.ads.BigoAdSdk;
import sg.bigo.ads.common.Option2;
import sg.bigo.ads.common.lifecycle.ActivityTracker;
import sg.bigo.ads.common.lifecycle.AppContext;
import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.common.thread.TaskDispatcher;
import sg.bigo.ads.common.utils.StringUtils;
import sg.bigo.ads.controller.LoadCallback;
import sg.bigo.ads.controller.config.AdLoader;
import sg.bigo.ads.controller.config2.AdControllerConfig;
import sg.bigo.ads.controller.config2.AdsConfig;
import sg.bigo.ads.controller.config2.ControllerItems;
import sg.bigo.ads.controller.request.VideoRequest;
import sg.bigo.ads.core.report2.AdEventReporter;

import unnamed.StringDecoder2;

public final class AdLoadTask implements LoadCallback {
    /**
     * Status value from load() that is handed back to listeners; despite the name it is the value
     * computeStatus returned.
     */
    int adType;
    /**
     * Attempt number given by the caller; it goes into reports and is reused when finishLoad
     * restarts the fetch.
     */
    int attempt;
    /**
     * Whether ActivityTracker reported the app in the foreground when the current fetch started,
     * carried into reports.
     */
    boolean connected = false;
    final ControllerItems adStore;
    /**
     * Non-null while a request is in flight; startLoad returns early while it is set, and
     * finishLoad and the success path clear it.
     */
    final AtomicReference<VideoRequest> currentLoad;
    private final AdLoader loader;
    /**
     * Listeners in arrival order; index 0 is the one finishLoad fails, and a success completes and
     * clears all of them.
     */
    final List<TrackedListener> pending;
    /**
     * Counts the starts since the last success. Example: a first start fails, a restart succeeds,
     * so the success report gets 2 from getAndSet(0), which also resets it.
     */
    final AtomicInteger requestCount;
    /**
     * elapsedRealtime of the latest start, used for the durations in reports; -1 before any start.
     */
    long startTime = -1;

    final AdsConfig adsConfig;

    final Option2 option;

    public interface Listener2 {
        void onComplete(int adType);

        void onError(int adType, int errorCode, String message);
    }

    /**
     * Wraps the caller's listener, which may be null, with the app id as its key, and updates the
     * LoadTracker singleton before it delegates.
     */
    static final class TrackedListener implements Listener2 {
        private final Listener2 delegate;
        private final String key;

        public TrackedListener(String key, Listener2 listener) {
            this.key = key;
            this.delegate = listener;
            // Moves tracker state from -1 to 0 and logs only on that change; onError for 1101/1105
            // moves it back, so the next wrapper logs again.
            if (LoadTracker.getInstance().state.compareAndSet(-1, 0)) {
                AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
            }
        }

        @Override // sg.bigo.ads.controller.ui.AdLoadTask.Listener2
        public final void onComplete(int adType) {
            LoadTracker.getInstance().markComplete();
            Listener2 listener = this.delegate;
            if (listener != null) {
                listener.onComplete(adType);
            }
        }

        @Override // sg.bigo.ads.controller.ui.AdLoadTask.Listener2
        public final void onError(int adType, int errCode, String msg) {
            LoadTracker tracker = LoadTracker.getInstance();
            String key = this.key;
            // Errors 1101 and 1105 record the failure time for this key
            if (1101 == errCode || 1105 == errCode) {
                Map<String, Long> failureTimes = tracker.failureTimes;
                if (failureTimes == null) {
                    failureTimes = new ConcurrentHashMap<>();
                    tracker.failureTimes = failureTimes;
                }
                // The failure map is created lazily, and a time is stored only for a non-null key
                // that shouldRecord accepts, using the elapsedRealtime clock.
                if (key != null && LoadTracker.shouldRecord(failureTimes, key)) {
                    failureTimes.put(key, SystemClock.elapsedRealtime());
                }
                if (tracker.state.compareAndSet(0, -1)) {
                    AdLogger.log(0, StringDecoder2.decode(""), StringDecoder2.decode(""));
                }
            }
            Listener2 listener = this.delegate;
            if (listener != null) {
                listener.onError(adType, errCode, msg);
            }
        }
    }

    /**
     * No request is in flight and the counter starts at zero; a fetch begins only through load().
     */
    public AdLoadTask(@NonNull AdsConfig adsConfig, @NonNull ControllerItems controllerItems, @NonNull Option2 option, @NonNull AdLoader adLoader) {
        this.option = option;
        this.adsConfig = adsConfig;
        this.adStore = controllerItems;
        this.loader = adLoader;
        this.pending = new ArrayList();
        this.currentLoad = new AtomicReference<>();
        this.requestCount = new AtomicInteger(0);
    }

    /**
     * currentLoad is set before the app id checks, so even the early 1100/1101 failures pass
     * through finishLoad, which clears it again. requestCount rises for those failures as well.
     * The request uses the default controller timeout and has this task as its callback.
     */
    private void startLoad(int attempt, int adType) {
        if (this.currentLoad.get() != null) {
            return;
        }
        this.currentLoad.set(new VideoRequest(this.option, this.loader, AdControllerConfig.defaultTimeoutMillis(), this));
        this.attempt = attempt;
        this.startTime = SystemClock.elapsedRealtime();
        this.connected = ActivityTracker.isForeground();
        this.requestCount.incrementAndGet();
        this.adType = adType;
        String appId = this.option.getAppId();
        if (StringUtils.isEmpty(appId)) {
            finishLoad(1100, StringDecoder2.decode(""));
            return;
        }
        if (!LoadTracker.getInstance().isAllowed(appId)) {
            finishLoad(1101, StringDecoder2.decode(""));
        } else {
            this.currentLoad.get().load();
        }
    }

    /**
     * With nothing pending it only clears the in-flight marker. Otherwise the oldest listener gets
     * the error, and a new fetch starts if any remain. If that fetch fails at once (for example
     * with an empty app id), the recursion fails one listener per call until the queue is empty.
     */
    final void finishLoad(int errorCode, String message) {
        this.currentLoad.set(null);
        if (this.pending.isEmpty()) {
            return;
        }
        this.pending.remove(0).onError(this.adType, errorCode, message);
        if (this.pending.isEmpty()) {
            return;
        }
        startLoad(this.attempt, this.adType);
    }

    @Override // sg.bigo.ads.controller.LoadCallback
    public final void onLoadError(final int requestType, final int errorCode, final int subCode, @NonNull final String message, @Nullable Object extra) {
        TaskDispatcher.post(3, new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                AdLogger.log(0, StringDecoder2.decode(""), StringDecoder2.decode("") + requestType + StringDecoder2.decode("") + errorCode + StringDecoder2.decode("") + message);
                AdLoadTask.this.finishLoad(subCode == -9 ? 1105 : 1104, StringDecoder2.decode("") + message);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                AdLoadTask adLoadTask = AdLoadTask.this;
                AdEventReporter.reportDetailedEvent(elapsedRealtime - adLoadTask.startTime, errorCode, subCode, message, adLoadTask.attempt, adLoadTask.connected, adLoadTask.requestCount.get(), AdLoadTask.this.option == null ? null : AdLoadTask.this.option.getReportInfo());
            }
        });
    }

    @Override // sg.bigo.ads.controller.LoadCallback
    public final void onLoadResult(final int code, @NonNull Object result) {
        final String response = (String) result;
        TaskDispatcher.post(3, new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode("") + code + StringDecoder2.decode("") + response);
                try {
                    // Read before loadFromJson, so the report shows whether a config existed
                    // before this response.
                    boolean isLoaded = AdLoadTask.this.adsConfig.isLoaded();
                    JSONObject root = new JSONObject(response);
                    JSONObject configJson = root.optJSONObject(StringDecoder2.decode(""));
                    JSONArray itemsJson = root.optJSONArray(StringDecoder2.decode(""));
                    if (configJson != null && itemsJson != null) {
                        AdLoadTask.this.adsConfig.loadFromJson(configJson);
                        AdLoadTask.this.adsConfig.save();
                        AdLoadTask.this.adStore.parseItems(itemsJson);
                        AdLoadTask.this.adStore.save();
                        Context context = AppContext.context;
                        if (context != null) {
                            AdSettings adSettings = BigoAdSdk.getInstance(context);
                            adSettings.adId = AdLoadTask.this.option.getAppId();
                            adSettings.save();
                        }
                        // The in-flight marker is cleared, every queued listener completes in
                        // order, and the queue is emptied.
                        AdLoadTask.this.currentLoad.set(null);
                        Iterator<TrackedListener> it = AdLoadTask.this.pending.iterator();
                        while (it.hasNext()) {
                            it.next().onComplete(AdLoadTask.this.adType);
                        }
                        AdLoadTask.this.pending.clear();
                        long lastUpdate = AdLoadTask.this.adsConfig.getLastUpdate();
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        AdLoadTask adLoadTask = AdLoadTask.this;
                        AdEventReporter.reportTimedFlags(lastUpdate, elapsedRealtime - adLoadTask.startTime, isLoaded, adLoadTask.attempt, adLoadTask.connected, adLoadTask.requestCount.getAndSet(0), AdLoadTask.this.option != null ? AdLoadTask.this.option.getReportInfo() : null);
                        // The session thresholds in SessionTimer are replaced with the settings
                        // that were just loaded.
                        SessionTimer.getInstance().applyConfig(AdLoadTask.this.adsConfig.getSessionSettings());
                        return;
                    }
                    String invalidMessage = StringDecoder2.decode("");
                    // Fails only the oldest listener, like any other error; the report adds the
                    // fixed subcode 10002.
                    AdLoadTask.this.finishLoad(1102, invalidMessage);
                    long invalidTime = SystemClock.elapsedRealtime();
                    AdLoadTask invalidTask = AdLoadTask.this;
                    AdEventReporter.reportDetailedEvent(invalidTime - invalidTask.startTime, 1102, 10002, invalidMessage, invalidTask.attempt, invalidTask.connected, invalidTask.requestCount.get(), AdLoadTask.this.option != null ? AdLoadTask.this.option.getReportInfo() : null);
                } catch (JSONException unused) {
                    String parseMessage = StringDecoder2.decode("");
                    // Reached when the response is not valid JSON, or when any call in the try
                    // block throws JSONException.
                    AdLoadTask.this.finishLoad(1103, parseMessage);
                    long parseTime = SystemClock.elapsedRealtime();
                    AdLoadTask parseTask = AdLoadTask.this;
                    AdEventReporter.reportDetailedEvent(parseTime - parseTask.startTime, 1103, 10002, parseMessage, parseTask.attempt, parseTask.connected, parseTask.requestCount.get(), AdLoadTask.this.option != null ? AdLoadTask.this.option.getReportInfo() : null);
                }
            }
        });
    }

    @WorkerThread
    public final void load(@Nullable Listener2 listener, int attempt) {
        TrackedListener trackedListener = new TrackedListener(this.option.getAppId(), listener);
        int state = this.adsConfig.computeStatus();
        if (state != 2) {
            if (state == 3) {
                this.pending.add(trackedListener);
                startLoad(attempt, state);
                return;
            } else if (state != 4) {
                if (state != 5) {
                    return;
                }
            } else {
                trackedListener.onComplete(state);
                startLoad(attempt, state);
                return;
            }
        }
        trackedListener.onComplete(state);
    }
}
