/*
 * Turns reported events into stored payloads and sends them in batches. enqueue runs on
 * TaskScheduler: it builds the payload, saves it in EventStore, then either uploads at once or
 * waits for a full batch or a timer. upload takes a batch from the store, wraps each item's name
 * and data in a JSON array, and hands it to the HTTP client with a callback that holds the batch.
 */
package sg.bigo.ads.core.report.event;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sg.bigo.ads.common.HttpClient;
import sg.bigo.ads.common.Option2;
import sg.bigo.ads.common.cache.model.TimedCacheItem;
import sg.bigo.ads.common.device.NetworkUtils;
import sg.bigo.ads.common.lifecycle.AppContext;
import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.core.report.config2.ReportConfig;
import sg.bigo.ads.core.report.task.TaskScheduler;

import unnamed.StringDecoder2;

public final class EventUploader {

    final ReportConfig config;
    @NonNull
    public final EventStore store;
    final Option2 deviceInfo;
    TaskScheduler.CancelableRunnable scheduledTask = null;
    private final HttpClient sender;

    public EventUploader(ReportConfig config, HttpClient httpClient, Option2 adInfo) {
        this.store = new EventStore(config);
        this.config = config;
        sender = httpClient;
        deviceInfo = adInfo;
    }

    final void upload() {
        // Cancels the pending timer and clears the reference, so scheduleUpload can set a new
        // timer afterwards.
        TaskScheduler.cancel(scheduledTask);
        scheduledTask = null;
        List<TimedCacheItem> payloads = store.takeBatch();
        // The batch is empty when nothing is pending or when everything pending is already in
        // flight.
        if (payloads.isEmpty()) {
            AdLogger.warn(StringDecoder2.decode(""), StringDecoder2.decode(""));
            return;
        }
        JSONArray json = new JSONArray();
        try {
            for (TimedCacheItem payload : payloads) {
                JSONObject obj = new JSONObject();
                obj.put(StringDecoder2.decode(""), payload.name);
                obj.put(StringDecoder2.decode(""), payload.data);
                json.put(obj);
            }
        } catch (JSONException e) {
            // ignore
        }
        final Map<String, Object> body = new HashMap<>();
        body.put(StringDecoder2.decode(""), json);
        sender.send(body, new UploadCallback(this, payloads));
    }

    public final void enqueue(@NonNull final String eventName, @NonNull final Map<String, String> data) {
        TaskScheduler.submit(new Runnable() {
            @Override
            public final void run() {
                ReportConfig.EventRule rule = config.rules.get(eventName);
                // An event without a rule is sent at once and kept for 3600000 ms; an event with a
                // rule uses its immediate flag and expireMs, so 86400000 ms gives an expiry one
                // day after now.
                boolean sendNow = rule == null ? true : rule.immediate;

                rule = config.rules.get(eventName);
                long expireTime = (rule == null ? 3600000 : rule.expireMs) + System.currentTimeMillis();

                EventPayload payload = new EventPayload(eventName, data);
                // The event name is passed as the payload id and becomes the stored item's name.
                store.save(new TimedCacheItem(payload.eventId, payload.toJson(deviceInfo).toString(), expireTime));

                if (!sendNow) {
                    AdLogger.print(0, 3, StringDecoder2.decode(""), new StringBuilder(StringDecoder2.decode("")).append(eventName).append(StringDecoder2.decode("")).append(data).toString());
                    // With the default maxCount of 10, the tenth pending event starts an upload
                    // instead of waiting for the timer.
                    if (store.pendingCount() >= config.maxCount) {
                        upload();
                    } else {
                        scheduleUpload();
                    }
                } else {
                    AdLogger.print(0, 3, StringDecoder2.decode(""), new StringBuilder(StringDecoder2.decode("")).append(eventName).append(StringDecoder2.decode("")).append(data).toString());
                    upload();
                }
            }
        });
    }

    final void scheduleUpload() {
        // Only one timer is kept; calls made while it is set do nothing.
        if (scheduledTask != null) {
            return;
        }
        if (store.isPendingEmpty()) {
            AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
            return;
        }
        scheduledTask = TaskScheduler.schedule(new Runnable() {
            @Override
            public final void run() {
                if (NetworkUtils.isNetworkConnected(AppContext.context)) {
                    upload();
                } else {
                    scheduledTask = null;
                    scheduleUpload();
                }
            }
        }, config.timeoutMs);
    }
}
