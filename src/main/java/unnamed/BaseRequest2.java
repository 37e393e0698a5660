/*
 * Sends one JSON POST to the address fixed at construction and records the outcome in a
 * caller-supplied ApiResponse. send() stamps the URL and request time, lets the subclass add
 * headers and build the body, builds a new OkHttpClient from the three timeout getters, and runs
 * the call synchronously. It then copies the response time, status, success flag and body into the
 * response before passing all three to the handler. Exceptions do not leave send(): a NetException
 * is stored unchanged, and any other exception is wrapped as a NetException with code -1.
 */
package unnamed;

import android.content.Context;

import com.android.sr.frame.net.core.exception.NetException;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;

/**
 * A POST of a JsonModel to one address: subclasses build the body and the headers; send() fills
 * the ApiResponse (times, status, body or the NetException) and hands it to the response handler.
 */
public abstract class BaseRequest2 {
    /**
     * 30 seconds, used for the connect, read and write timeouts unless a subclass overrides the
     * getters.
     */
    private static final long DEFAULT_TIMEOUT = 30000L;

    private final String url;

    protected BaseRequest2(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public long getConnectTimeout() {
        return DEFAULT_TIMEOUT;
    }

    public long getReadTimeout() {
        return DEFAULT_TIMEOUT;
    }

    public long getWriteTimeout() {
        return DEFAULT_TIMEOUT;
    }

    protected Context getContext() {
        return AppInitializer.getAppContext();
    }

    protected boolean isDebugEnabled() {
        return AppLog.isEnabled();
    }

    protected String getLogPrefix() {
        return getClass().getSimpleName();
    }

    protected void logMessage(String message) {
        AppLog.logDebugPair(getLogPrefix(), message);
    }

    /**
     * Gets the same builder as addHeaders, so it can still add headers that depend on the body. A
     * NetException thrown here reaches the response unchanged.
     */
    protected abstract RequestBody buildBody(String url, JsonModel jsonModel, Request.Builder builder, long now)
            throws NetException, JSONException;

    /**
     * Runs before buildBody. The default adds nothing.
     */
    protected void addHeaders(String url, Request.Builder builder, long now) {
    }

    public <T extends ApiResponse, P extends JsonModel> void send(P params, T response, BaseApiRequest<T> handler) {
        // One timestamp serves as the recorded request time and is also passed to addHeaders and
        // buildBody, so all three see the same value.
        long now = System.currentTimeMillis();
        response.setUrl(url);
        response.setRequestTime(now);
        try {
            Request.Builder builder = new Request.Builder().url(url);
            addHeaders(url, builder, now);
            builder.post(buildBody(url, params, builder, now));
            // A new client is built on every send, so the timeout getters are read again for each
            // call.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(getConnectTimeout(), TimeUnit.MILLISECONDS)
                    .readTimeout(getReadTimeout(), TimeUnit.MILLISECONDS)
                    .writeTimeout(getWriteTimeout(), TimeUnit.MILLISECONDS)
                    .build();
            // try-with-resources closes the response once the body has been read.
            try (Response httpResponse = client.newCall(builder.build()).execute()) {
                // A missing body is recorded as "". string() reads the whole body into memory.
                String body = httpResponse.body() == null ? "" : httpResponse.body().string();
                response.setResponseTime(System.currentTimeMillis());
                response.setStatusCode(httpResponse.code());
                // OkHttp's isSuccessful is true only for 2xx codes, so the flag reflects the HTTP
                // status and not the body's content.
                response.setSuccess(httpResponse.isSuccessful());
                response.setBody(body);
                if (handler != null) {
                    handler.onResponse(response, httpResponse, body);
                }
            }
        } catch (NetException e) {
            response.setResponseTime(System.currentTimeMillis());
            response.setSuccess(false);
            response.setException(e);
        } catch (Exception e) {
            response.setResponseTime(System.currentTimeMillis());
            response.setSuccess(false);
            response.setException(new NetException(-1, String.valueOf(e.getMessage())));
            if (isDebugEnabled()) {
                logMessage(String.valueOf(e));
            }
        }
    }
}
