/*
 * Holds the outcome of one network call: URL, success flag, status code, body text, exception,
 * timestamp, and separate request and response times. Callers fill it through setters, and
 * subclasses turn data into their own fields by implementing parse. The ApiResponse-parser aliases
 * feed the same fields: setCode and setStatusCode share one field, setMessage writes the body, and
 * setData goes straight to parse.
 */
package unnamed;

import com.android.sr.frame.net.core.exception.NetException;

import org.json.JSONException;

public abstract class ApiResponse {
    private long requestTime;
    private long responseTime;
    private String url;
    /**
     * success is independent of statusCode; setCode and setException leave it unchanged.
     */
    private boolean success;
    private int statusCode;
    private String body;
    private NetException exception;
    private long timestamp;

    public ApiResponse(String url, boolean success, int statusCode, String body, NetException exception, long timestamp) {
        IntrinsicChecks.checkNotNullParameter(body, StringDecoder2.decode(""));
        this.url = url;
        this.success = success;
        this.statusCode = statusCode;
        this.body = body;
        this.exception = exception;
        this.timestamp = timestamp;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public ApiResponse(String urlValue, boolean successValue, int statusValue, String bodyValue, NetException exceptionValue, long timestampValue, int mask, DefaultsMarker dfc) {
        // For example, mask 9 (bits 1 and 8) gives a null URL and an empty body, and passes the
        // other four arguments through; dfc is never read.
        this((mask & 1) != 0 ? null : urlValue,
                (mask & 2) != 0 ? false : successValue,
                (mask & 4) != 0 ? 0 : statusValue,
                (mask & 8) != 0 ? "" : bodyValue,
                (mask & 16) != 0 ? null : exceptionValue,
                (mask & 32) != 0 ? System.currentTimeMillis() : timestampValue);
    }

    public final void setResponseTime(long responseTimeValue) {
        responseTime = responseTimeValue;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setSuccess(boolean success) {
        this.success = success;
    }

    public final void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public final void setBody(String body) {
        IntrinsicChecks.checkNotNullParameter(body, StringDecoder2.decode(""));
        this.body = body;
    }

    public final void setException(NetException ec) {
        exception = ec;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setRequestTime(long requestTimeValue) {
        requestTime = requestTimeValue;
    }

    public final String getUrl() {
        return url;
    }

    public final int getStatusCode() {
        return statusCode;
    }

    public final NetException getException() {
        return exception;
    }

    public final long getTimestamp() {
        return timestamp;
    }


    public abstract void parse(String body) throws JSONException;

    // ApiResponseParser's names: the code and message of the answer's JSON, the method it was sent
    // with (BaseRequest2 always posts) and its decrypted data, which the subclass parses.
    public final int getCode() {
        return statusCode;
    }

    /**
     * This writes the same field as setStatusCode, so whichever runs last decides the value.
     */
    public final void setCode(int code) {
        this.statusCode = code;
    }

    /**
     * The message replaces the body text and goes through the same null check as setBody.
     */
    public final void setMessage(String message) {
        setBody(message);
    }

    public final String getMethod() {
        return "POST";
    }

    /**
     * data is not stored here; it is handed to parse, and a JSONException from the subclass
     * reaches the caller.
     */
    public final void setData(String data) throws JSONException {
        parse(data);
    }

    @Override
    public String toString() {
        // The fields are joined in declaration order and the text closes with ")"; requestTime and
        // responseTime are left out.
        return StringDecoder2.decode("")
                + url
                + StringDecoder2.decode("")
                + success
                + StringDecoder2.decode("")
                + statusCode
                + StringDecoder2.decode("")
                + body
                + StringDecoder2.decode("")
                + exception
                + StringDecoder2.decode("")
                + timestamp
                + ")";
    }

}
