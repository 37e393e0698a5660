/*
 * Receives events, stores them through EventStore and sends them in batches to an HTTP client.
 * recordEvent saves each event on a background thread. It uploads at once when the name matches
 * either of two names or pending reaches maxCount, and otherwise schedules an upload after
 * intervalMs. uploadPending drains pending items into one JSON array and passes the client an
 * UploadCallback that holds the sent items. Events are saved even when appConfig's report URL is
 * empty, but no upload starts from recordEvent then.
 */
package sg.bigo.ads.core.report.queue;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sg.bigo.ads.common.HttpClient;
import sg.bigo.ads.common.Option2;
import sg.bigo.ads.common.lifecycle.AppContext;
import sg.bigo.ads.common.cache.model.CacheItem;
import sg.bigo.ads.common.device.NetworkUtils;
import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.core.report.config.CacheConfig;
import sg.bigo.ads.core.thread.BackgroundExecutor;

import unnamed.StringDecoder2;

public final class EventUploader {

    @NonNull
    public final EventStore store;
    final Option2 appConfig;
    private final CacheConfig config;
    private final HttpClient callback;
    /**
     * At most one delayed upload is scheduled at a time; null means none is waiting.
     */
    BackgroundExecutor.CancellableTask pendingTask = null;

    public EventUploader(CacheConfig cacheConfig, HttpClient httpClient, Option2 appConfig) {
        this.store = new EventStore(cacheConfig);
        this.config = cacheConfig;
        this.callback = httpClient;
        this.appConfig = appConfig;
    }

    final void uploadPending() {
        // A scheduled retry is cancelled, because this upload takes the items it would have sent.
        BackgroundExecutor.cancel(this.pendingTask);
        this.pendingTask = null;
        List<CacheItem> drainPending = this.store.drainPending();
        if (drainPending.isEmpty()) {
            String message = StringDecoder2.decode("");
            AdLogger.warn(StringDecoder2.decode(""), message);
            return;
        }
        JSONArray jSONArray = new JSONArray();
        for (CacheItem cacheItem : drainPending) {
            try {
                // An item whose data is not valid JSON is left out of the request, but it still
                // goes to the callback with the rest.
                jSONArray.put(new JSONObject(cacheItem.data));
            } catch (JSONException unused) {
            }
        }
        HashMap hashMap = new HashMap();
        hashMap.put(StringDecoder2.decode(""), jSONArray);
        // The callback gets the drained list so the store can delete those rows or put the items
        // back into pending.
        this.callback.send(hashMap, new UploadCallback(this, drainPending));
    }

    public final void recordEvent(@NonNull String str, @NonNull JSONObject jSONObject) {
        BackgroundExecutor.submit(new Runnable() {
            @Override
            public final void run() {
                final CacheItem cacheItem = new CacheItem(str, jSONObject.toString());
                EventUploader.this.store.saveEvent(cacheItem);
                // The event was saved before this check, so events are kept even while no report
                // URL is set.
                if (!TextUtils.isEmpty(EventUploader.this.appConfig.getReportUrl())) {
                    boolean z = StringDecoder2.decode("").equals(str) || StringDecoder2.decode("").equals(str);
                    if (!z) {
                        String message = StringDecoder2.decode("")
                                + str + StringDecoder2.decode("") + cacheItem.toString();
                        AdLogger.print(0, 3, StringDecoder2.decode(""), message);
                        // A full batch is sent at once; otherwise a delayed upload is scheduled if
                        // anything is waiting.
                        if (EventUploader.this.store.pendingCount() >= EventUploader.this.config.maxCount) {
                            EventUploader.this.uploadPending();
                        } else if (!EventUploader.this.store.isPendingEmpty()) {
                            EventUploader.this.scheduleRetry();
                        }
                    } else {
                        String message = StringDecoder2.decode("")
                                + str + StringDecoder2.decode("") + cacheItem.toString();
                        AdLogger.print(0, 3, StringDecoder2.decode(""), message);
                        EventUploader.this.uploadPending();
                    }
                }
            }
        });
    }

    /**
     * Does nothing if a task is already scheduled. If the delay ends without a network connection,
     * the task clears itself and schedules another, so it retries every intervalMs until a
     * connection is found.
     */
    final void scheduleRetry() {
        if (this.pendingTask == null) {
            this.pendingTask = BackgroundExecutor.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    if (NetworkUtils.isNetworkConnected(AppContext.context)) {
                        EventUploader.this.uploadPending();
                        return;
                    }
                    EventUploader.this.pendingTask = null;
                    EventUploader.this.scheduleRetry();
                }
            }, this.config.intervalMs);
        }
    }
}
