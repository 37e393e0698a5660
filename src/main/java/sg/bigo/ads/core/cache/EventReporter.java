/*
 * Sends one-time events of three types to a server through HttpClient, each type gated by a bit in
 * flags. report passes the work to the dispatcher, where the key is recorded in pendingByType so
 * the same key and type are not sent again while in flight. sendReport then builds a JSON body,
 * encrypts it with the DeviceFingerprint token and sends it with the current sequence. The
 * response callback clears the pending entry on success or final failure, schedules up to two
 * delayed retries through RetryTask, and feeds the sequence and token from a decrypted reply back
 * into DeviceFingerprint.
 */
package sg.bigo.ads.core.cache;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import sg.bigo.ads.common.HttpClient;
import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.common.thread.TaskDispatcher;
import sg.bigo.ads.common.utils.AesCrypto;
import sg.bigo.ads.common.utils.StringUtils;

import unnamed.StringDecoder2;

public final class EventReporter {
    /**
     * For each event type, keys currently being sent, mapped to their timestamps; every access
     * synchronizes on this array.
     */
    final SparseArray<Map<String, Long>> pendingByType;
    private final HttpClient sender;
    DeviceFingerprint deviceInfo;
    /**
     * Bit mask of enabled types; it starts at 0, so every report is dropped until bits are set.
     */
    int flags;
    /**
     * Wait before each retry; with at most two retries, the last attempt begins no sooner than 30
     * seconds after the first failure.
     */
    static final long RETRY_DELAY_MS = TimeUnit.SECONDS.toMillis(15);

    public EventReporter(@NonNull DeviceFingerprint deviceFingerprint, @NonNull HttpClient httpClient) {
        this.sender = httpClient;
        this.deviceInfo = deviceFingerprint;
        this.flags = 0;
        this.pendingByType = new SparseArray<>(3);
    }

    public final void report(final int type, final String key, final long timestamp) {
        // Type 0 needs bit 1, type 1 bit 2 and type 2 bit 4; a disabled or unknown type is only
        // logged, and nothing is queued.
        switch (type) {
            case 0:
                if ((this.flags & 1) != 1) {
                    AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode("").concat(String.valueOf(key)));
                    return;
                }
                break;
            case 1:
                if ((this.flags & 2) != 2) {
                    AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode("").concat(String.valueOf(key)));
                    return;
                }
                break;
            case 2:
                if ((this.flags & 4) != 4) {
                    AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode("").concat(String.valueOf(key)));
                    return;
                }
                break;
            default:
                AdLogger.print(0, 3, StringDecoder2.decode(""), new StringBuilder(StringDecoder2.decode("")).append(key).append(StringDecoder2.decode("")).append(type).toString());
                return;
        }
        // The duplicate check and the send run on the dispatcher, so report returns at once.
        TaskDispatcher.post(1, new Runnable() {
            @Override
            public final void run() {
                if (StringUtils.isEmpty(key)) {
                    return;
                }
                synchronized (EventReporter.this.pendingByType) {
                    Map<String, Long> map = (Map<String, Long>) EventReporter.this.pendingByType.get(type);
                    // A key already pending for this type is skipped, so repeats while a request
                    // or retry is outstanding send nothing; the same key under another type is
                    // tracked separately.
                    if (map != null && map.containsKey(key)) {
                        return;
                    }
                    if (map == null) {
                        map = new HashMap<String, Long>();
                        EventReporter.this.pendingByType.put(type, map);
                    }
                    map.put(key, timestamp);
                }
                // The send happens outside the lock, starting with retry count 0.
                sendReport(key, timestamp, 0, type);
            }
        });
    }

    private void sendReport(final String key, final long timestamp, final int retryCount, final int type) {
        JSONObject jSONObject = new JSONObject();
        JSONObject jSONObject2 = new JSONObject();
        // A JSONException is ignored, and whatever fields were added are still sent.
        try {
            jSONObject.putOpt(StringDecoder2.decode(""), key);
            jSONObject.putOpt(StringDecoder2.decode(""), timestamp);
            jSONObject2.putOpt(StringDecoder2.decode(""), String.valueOf(type));
            jSONObject.putOpt(StringDecoder2.decode(""), jSONObject2);
        } catch (JSONException ignored) {
        }
        final String string = jSONObject.toString();
        if (StringUtils.isEmpty(string)) {
            return;
        }
        // getToken derives a token if none is stored, so encryption always has a key.
        String encryptString = AesCrypto.encryptString(string, this.deviceInfo.getToken());
        AdLogger.info(StringDecoder2.decode(""), encryptString);
        AdLogger.info(StringDecoder2.decode(""), AesCrypto.decryptString(encryptString, this.deviceInfo.getToken()));
        // Returning here skips removePending, so the key remains in pendingByType for this type.
        if (StringUtils.isEmpty(encryptString)) {
            return;
        }
        Map<String, Object> shallowCopiedQueryParams = new HashMap<>();
        // Read after getToken, so it is 0 if the token had to be regenerated.
        shallowCopiedQueryParams.put(StringDecoder2.decode(""), this.deviceInfo.getSequence());
        shallowCopiedQueryParams.put(StringDecoder2.decode(""), encryptString);
        this.sender.request(shallowCopiedQueryParams, new HttpClient.ResponseCallback() {
            @Override
            public final void onFailure(int i, int i2, String str) {
                AdLogger.print(0, 3, StringDecoder2.decode(""), key + StringDecoder2.decode("") + timestamp + StringDecoder2.decode("") + i + StringDecoder2.decode("") + i2 + StringDecoder2.decode("") + str);
                // These two codes end the event at once, without a retry.
                if (i2 == 900 || i2 == 800) {
                    AdLogger.log(0, StringDecoder2.decode(""), new StringBuilder(StringDecoder2.decode("")).append(i).append(StringDecoder2.decode("")).append(i2).append(StringDecoder2.decode("")).append(str).toString());
                    removePending(key, type);
                    return;
                }
                // This code also clears the stored sequence and token, so later requests use a
                // freshly derived token and sequence 0.
                if (i2 == -8) {
                    deviceInfo.clearSequence();
                    AdLogger.log(0, StringDecoder2.decode(""), new StringBuilder(StringDecoder2.decode("")).append(i).append(StringDecoder2.decode("")).append(i2).append(StringDecoder2.decode("")).append(str).toString());
                    removePending(key, type);
                } else if (retryCount >= 2) {
                    AdLogger.log(0, StringDecoder2.decode(""), new StringBuilder(StringDecoder2.decode("")).append(retryCount).append(StringDecoder2.decode("")).toString());
                    removePending(key, type);
                } else {
                    AdLogger.print(0, 3, StringDecoder2.decode(""), new StringBuilder(StringDecoder2.decode("")).append(retryCount).toString());
                    TaskDispatcher.postDelayed(1, new RetryTask(EventReporter.this, key, timestamp, retryCount + 1, type), RETRY_DELAY_MS);
                }
            }

            @Override
            public final void onSuccess(String str) {
                AdLogger.print(0, 3, StringDecoder2.decode(""), key + StringDecoder2.decode("") + timestamp + StringDecoder2.decode(""));
                // The pending entry is freed before the reply is parsed, so an empty or unreadable
                // reply still lets the key be reported again.
                removePending(key, type);
                if (StringUtils.isEmpty(str)) {
                    return;
                }
                String decryptString = AesCrypto.decryptString(str, deviceInfo.getToken());
                if (StringUtils.isEmpty(decryptString)) {
                    return;
                }
                try {
                    JSONObject jSONObject = new JSONObject(decryptString);
                    // Missing fields come back as 0 and empty, which updateSequence ignores; the
                    // stored values change only for a positive, different sequence with a
                    // non-empty token.
                    deviceInfo.updateSequence(jSONObject.optInt(StringDecoder2.decode("")), jSONObject.optString(StringDecoder2.decode("")));
                } catch (JSONException ignored) {
                }
            }
        });
    }

    private void removePending(String key, int type) {
        if (StringUtils.isEmpty(key)) {
            return;
        }
        synchronized (pendingByType) {
            Map<String, Long> map = pendingByType.get(type);
            if (map != null) {
                map.remove(key);
            }
        }
    }

    public final boolean isEnabled() {
        // True when any of the three type bits is set.
        return (flags & 7) != 0;
    }

    public static final class RetryTask implements Runnable {
        private final String key;
        private final long timestamp;
        private final int retryCount;
        private final int type;
        /**
         * Held weakly so a queued retry does not keep the reporter alive; if the reporter has been
         * collected, run does nothing.
         */
        private final WeakReference<EventReporter> reporterRef;

        public RetryTask(EventReporter eventReporter, String str, long j10, int i10, int i11) {
            this.reporterRef = new WeakReference<>(eventReporter);
            this.key = str;
            this.timestamp = j10;
            this.retryCount = i10;
            this.type = i11;
        }

        @Override
        public final void run() {
            EventReporter eventReporter = this.reporterRef.get();
            if (eventReporter != null) {
                eventReporter.sendReport(this.key, this.timestamp, this.retryCount, this.type);
            }
        }
    }
}
