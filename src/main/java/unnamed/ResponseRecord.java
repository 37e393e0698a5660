/*
 * Holds one response's status, JSON body, timestamps and retry count, keeping the body both as raw
 * text and as a parsed JSONObject cache that getJson fills on demand.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseRecord {

    private JSONObject jsonCache;
    private String rawJson;

    private Priority status;

    private long timestamp;
    /**
     * Stays -1 until setStartTime is called.
     */
    private long startTime = -1;

    private int retryCount = 0;


    ResponseRecord() {
        status = Priority.NONE;
    }

    ResponseRecord(Priority responseStatus, JSONObject json) {
        this.status = responseStatus;
        this.jsonCache = json;
        // The raw text is taken from json right away, so json must be non-null here; timestamp is
        // set to the time of construction.
        this.rawJson = json.toString();
        this.timestamp = System.currentTimeMillis();
    }

    /** No-op marker call; always returns 1. */
    private static int markStatusAccess() {
        return 1;
    }

    /** No-op marker call; always returns 1. */
    private static int markJsonAccess() {
        return 1;
    }

    void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getRawJson() {
        markJsonAccess();
        return this.rawJson;
    }

    void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setRawJson(String rawJson) {
        markJsonAccess();
        this.rawJson = rawJson;
    }

    long getStartTime() {
        return this.startTime;
    }

    int getStatusCode() {
        return this.status.getCode();
    }

    public Priority getStatus() {
        markStatusAccess();
        return this.status;
    }

    public JSONObject getJson() {
        markJsonAccess();
        // The cached object wins over rawJson: setRawJson does not clear jsonCache, so once a
        // cache exists, new raw text is not reparsed here.
        if (jsonCache != null) {
            return jsonCache;
        } else if (!TextUtils.isEmpty(rawJson)) {
            try {
                // A successful parse is cached for later calls; a parse failure is printed and not
                // cached, so each later call parses again and again gets a fresh empty JSONObject,
                // as empty or null rawJson does.
                return (jsonCache = new JSONObject(rawJson));
            } catch (JSONException err) {
                err.printStackTrace();
            }
        }

        return new JSONObject();
    }

    int getRetryCount() {
        return this.retryCount;
    }

    public void setStatus(int status) {
        markStatusAccess();
        this.status = Priority.fromCode(status);
    }
}
