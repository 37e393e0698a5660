/*
 * Uploads cached report entries in batches through one shared instance. enqueue marks entries with
 * status 1, saves them, appends them to pending, and posts run if no cycle is active. run drops
 * expired entries, takes up to 20, encrypts their JSON with the token from reporter, and sends it
 * along with the current sequence. A successful reply posts a SubmitTask for the batch and may
 * update the sequence and token. A failure clears the running flag. config, pending, reporter and
 * client are never set in this class, so they must be non-null before enqueue's task or run
 * executes.
 */
package sg.bigo.ads.core.cache;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sg.bigo.ads.common.HttpClient;
import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.common.thread.TaskDispatcher;
import sg.bigo.ads.common.utils.AesCrypto;
import sg.bigo.ads.common.utils.CommonInit;
import sg.bigo.ads.common.utils.StringUtils;
import sg.bigo.ads.core.report.config.CacheConfig;
import sg.bigo.ads.core.report2.AdEventReporter;

import unnamed.StringDecoder2;

public final class ReportUploader implements Runnable {
    // Single instance
    public static final class Holder {
        private static final ReportUploader INSTANCE = new ReportUploader();

        public static ReportUploader getInstance() {
            return INSTANCE;
        }
    }

    public CacheConfig config;
    public List<CacheEntry> pending;
    public DeviceFingerprint reporter;
    public HttpClient client;
    /**
     * Set to true when a cycle is started from enqueue. It is cleared on every early exit and on
     * upload failure, but not on success.
     */
    final AtomicBoolean running = new AtomicBoolean(false);


    /**
     * Singleton
     */
    private ReportUploader() {
    }

    public static ReportUploader getInstance() {
        return Holder.getInstance();
    }

    public final void enqueue(@NonNull final List<CacheEntry> list) {
        TaskDispatcher.post(1, new Runnable() {
            @Override
            public final void run() {
                if (list.isEmpty()) return;

                for (CacheEntry e : list) {
                    e.status = 1;
                }
                CacheStore.saveAll(list);
                pending.addAll(list);

                // Only the call that flips the flag from false to true posts run, so at most one
                // cycle is started from here at a time.
                if (running.compareAndSet(false, true)) {
                    TaskDispatcher.post(1, ReportUploader.this);
                }
            }
        });
    }

    @Override
    public final void run() {
        if (pending.isEmpty()) {
            running.set(false);
            return;
        }
        CacheHelper.removeExpired(pending, config.expireMs);

        // Never more than 20; for example, 45 pending entries give a batch of 20. The batch is
        // copied, so later changes to pending do not alter it.
        int batchSize = Math.min(20, pending.size());
        final List<CacheEntry> batch = new ArrayList<>(pending.subList(0, batchSize));
        // This can happen when removeExpired has emptied pending.
        if (batch.isEmpty()) {
            running.set(false);
            return;
        }

        AdLogger.print(0, Log.DEBUG, StringDecoder2.decode(""), new StringBuilder(StringDecoder2.decode("")).append(batch.size()).toString());
        JSONArray array = CacheHelper.toJsonArray(batch);
        String param = array.toString();
        // When the JSON or encryption step yields nothing, the cycle stops and the entries stay in
        // pending.
        if (StringUtils.isEmpty(param)) {
            running.set(false);
            return;
        }
        String encrypted = AesCrypto.encryptString(param, reporter.getToken());
        if (StringUtils.isEmpty(encrypted)) {
            running.set(false);
            return;
        }
        String param2;
        String param3;
        Map<String, Object> params = new HashMap<>();
        param3 = StringDecoder2.decode("");
        param2 = String.valueOf(reporter.getSequence());
        params.put(param3, param2);
        param3 = StringDecoder2.decode("");
        params.put(param3, encrypted);
        client.send(params, new HttpClient.ResponseCallback() {
            @Override
            public final void onSuccess(String reply) {
                CommonInit.init();
                // SubmitTask is posted before the reply is examined, so the batch is handed on
                // even when the reply is empty or cannot be parsed.
                SubmitTask task = new SubmitTask(ReportUploader.this, batch);
                TaskDispatcher.post(1, task);
                if (StringUtils.isEmpty(reply)) return;

                // 解密上报结果中的数据
                String decrypted = AesCrypto.decryptString(reply, reporter.getToken());
                if (StringUtils.isEmpty(decrypted)) return;
                try {
                    AdLogger.print(0, Log.DEBUG, StringDecoder2.decode(""), StringDecoder2.decode("").concat(String.valueOf(decrypted)));

                    JSONObject resultContent = new JSONObject(decrypted);
                    int next = resultContent.optInt(StringDecoder2.decode(""));
                    String token = resultContent.optString(StringDecoder2.decode(""));
                    // optInt gives 0 and optString gives an empty string when a key is missing;
                    // both values still go to updateSequence.
                    reporter.updateSequence(next, token);
                } catch (JSONException ignore) {
                }
            }

            @Override
            public final void onFailure(int category, int errCode, String errMsg) {
                AdLogger.log(0, StringDecoder2.decode(""), StringDecoder2.decode("").concat(String.valueOf(errMsg)));
                // Only error code -8 clears the sequence and reports a code event. Every failure
                // resets running and leaves the batch in pending.
                if (errCode == -8) {
                    reporter.clearSequence();
                    AdEventReporter.reportCodeEvent(3004, 10109, StringDecoder2.decode(""));
                }
                running.set(false);
            }
        });
    }
}
