/*
 * Sends one report request through AdReporter and, when it fails for certain tags, sends it again
 * with growing delays. create builds an instance, and each call to scheduleRetry with an attempt
 * index picks a delay from retryDelays. It then either calls sendRequest at once or posts that
 * call on TaskDispatcher. The failure callback of sendRequest increments retryCount and calls
 * scheduleRetry again. retryCount is the state shared along this chain, and it is also passed to
 * reportWithCallback with each send.
 */
package sg.bigo.ads.core.cache2;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Map;

import sg.bigo.ads.api.core.AdInstance;
import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.common.thread.TaskDispatcher;
import sg.bigo.ads.core.request.AdReporter;

import unnamed.StringDecoder2;

public class RetryLoader {

    private static final String LOG_TAG = "";

    /**
     * Delay per attempt index, passed as the delay argument of TaskDispatcher.postDelayed: index 0
     * is 0 (send at once), index 1 is 30 000 and index 2 is 300 000.
     */
    private final int[] retryDelays = {0, 30 * 1000, 5 * 60 * 1000};

    private final String tag;
    private final AdInstance adInstance;
    private final String url;
    private final String payload;
    @NonNull
    private final Map<String, String> headers;
    /**
     * Attempt counter. It is raised only in onFailure, before the next scheduleRetry, so the same
     * index drives the delay choice and the count reported with the next send.
     */
    int retryCount = 0;

    private RetryLoader(@NonNull Map<String, String> headers, AdInstance adInstance, String tag, String url, String payload) {
        this.headers = headers;
        this.adInstance = adInstance;
        this.tag = tag;
        this.url = url;
        this.payload = payload;
    }

    public static RetryLoader create(@NonNull Map<String, String> headers, AdInstance adInstance, String tag, String url, String payload) {
        return new RetryLoader(headers, adInstance, tag, url, payload);
    }

    /**
     * Shortens strings for log lines. Strings of 40 or more characters keep the first 20 and the
     * last 10 around a decoded separator, so a 50-character URL keeps chars 0–19 and 40–49. Null
     * or shorter strings are returned unchanged.
     */
    private static String abbreviate(String s) {
        if (s != null && s.length() >= 40) {
            return s.substring(0, 20) +
                    StringDecoder2.decode("") +
                    s.substring(s.length() - 10);
        } else {
            return s;
        }
    }

    private void sendRequest() {
        AdLogger.print(0, 3, LOG_TAG, StringDecoder2.decode("") + this.tag + StringDecoder2.decode("") + abbreviate(this.url));
        AdReporter.reportWithCallback(this.tag, this.url, this.payload, false, this.retryCount, this.headers, new AdReporter.Listener2() {
            @Override
            public final boolean shouldRetry(int code) {
                // Whether a response code allows a retry is left to adInstance.canRetry; with no
                // adInstance the answer is always false.
                return RetryLoader.this.adInstance != null && RetryLoader.this.adInstance.canRetry(code);
            }

            @Override
            public final void onSuccess() {
                AdLogger.print(0, 3, LOG_TAG, StringDecoder2.decode("") + RetryLoader.this.tag + StringDecoder2.decode("") + abbreviate(RetryLoader.this.url));
            }

            @Override
            public final void onFailure() {
                AdLogger.print(0, 3, LOG_TAG, StringDecoder2.decode("") + RetryLoader.this.tag + StringDecoder2.decode("") + abbreviate(RetryLoader.this.url));
                // Only these four tag values lead to another attempt; for any other tag a failure
                // just ends after logging. The pre-increment makes the first failure schedule
                // index 1, which is the 30 000 delay.
                if (TextUtils.equals(StringDecoder2.decode(""), RetryLoader.this.tag)
                        || TextUtils.equals(StringDecoder2.decode(""), RetryLoader.this.tag)
                        || TextUtils.equals(StringDecoder2.decode(""), RetryLoader.this.tag)
                        || TextUtils.equals(StringDecoder2.decode(""), RetryLoader.this.tag)) {
                    RetryLoader.this.scheduleRetry(++RetryLoader.this.retryCount);
                }
            }
        });
    }

    final void scheduleRetry(int i) {
        // Index 3 or higher is logged and dropped, so a chain sends at most three times: at
        // indices 0, 1 and 2.
        if (i >= 3) {
            AdLogger.print(0, 3, LOG_TAG, StringDecoder2.decode("") + this.tag + StringDecoder2.decode("") + abbreviate(this.url));
        } else {
            // The modulo keeps the index inside the array; with the cap above, it equals i for 0
            // to 2.
            int delay = this.retryDelays[i % this.retryDelays.length];
            // A zero delay sends synchronously on the calling thread, while a positive delay
            // defers sendRequest to a task posted with TaskDispatcher.
            if (delay <= 0) {
                this.sendRequest();
            } else {
                AdLogger.print(0, 3, LOG_TAG, StringDecoder2.decode("") + delay + StringDecoder2.decode("") + this.tag + StringDecoder2.decode("") + abbreviate(this.url));
                TaskDispatcher.postDelayed(1, new Runnable() {
                    @Override
                    public final void run() {
                        RetryLoader.this.sendRequest();
                    }
                }, delay);
            }
        }
    }
}
