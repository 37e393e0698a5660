/*
 * Sets up a splash ad load on BaseRequest that reports through a Listener2. onError and onResult
 * do nothing and callbacks are disabled. Each reported error or event goes to the base class first
 * and is then forwarded to the listener with this request's id. No parameters are added, the
 * request runs on the IO executor, the retry policy is a parsed MimeType, and the timeout comes
 * from splashTimeout.
 */
package sg.bigo.ads.controller.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import java.util.concurrent.ExecutorService;

import sg.bigo.ads.common.Option2;
import sg.bigo.ads.common.net.MimeType;
import sg.bigo.ads.common.net.NetRequest;
import sg.bigo.ads.common.http.TaskExecutor;
import sg.bigo.ads.controller.config.AdLoader;

import unnamed.StringDecoder2;

/**
 * Ad request for splash ad loading.
 */
public final class SplashRequest extends BaseRequest {

    public SplashRequest(@NonNull Option2 options, @NonNull AdLoader controller, Listener2 listener) {
        super(options, controller);
        this.listener = listener;
    }

    /**
     * This is set only in the constructor and may be null. When it is null, only the base
     * reporting runs.
     */
    private Listener2 listener;

    @Override
    protected final void onError(int code, int subCode, String errorMessage) {
        // Results are reported through the listener instead.
    }

    @Override
    protected final void reportError(String type, int code, int subCode, String errorMessage, @Nullable Map attr) {
        // Base reporting finishes before the listener sees the error. The errors reach the
        // listener's onEvent method.
        super.reportError(type, code, subCode, errorMessage, attr);
        if (listener != null) {
            listener.onEvent(type, getRequestId(), code, subCode, errorMessage, attr);
        }
    }

    @Override
    protected final void reportEvent(String eid, @NonNull String msg, @NonNull Map attr) {
        // Events go through base reporting first and then to the listener's onMessage method.
        super.reportEvent(eid, msg, attr);
        if (listener != null) {
            listener.onMessage(eid, getRequestId(), msg, attr);
        }
    }

    @Override
    protected final void onResult(@NonNull String result, @NonNull Map extras) {
        // Results are reported through the listener instead.
    }

    @Override
    protected final boolean isCallbackEnabled() {
        // Always false, matching the empty onError and onResult above.
        return false;
    }

    @Override
    protected final void fillParams(@NonNull ParamSink sink) {
        // Nothing to add.
    }

    @Nullable
    @Override
    protected final ExecutorService getExecutor() {
        return TaskExecutor.getIoExecutor();
    }

    @Override
    protected final MimeType getRetryPolicy() {
        // The retry policy is a MimeType parsed from a decoded string.
        return MimeType.parse(StringDecoder2.decode(""));
    }

    @Override
    protected final long getTimeout() {
        // The base timeout applies only when no controller is set.
        return controller != null ? controller.cache.deviceInfo.splashTimeout : super.getTimeout();
    }

    @NonNull
    @Override
    protected final NetRequest createRequest() {
        return controller.newRequest(StringDecoder2.decode(""));
    }

    /**
     * Callers implement this to receive forwarded events and errors. Each one is tagged with the
     * id of the request that produced it, and attr may be null.
     */
    public interface Listener2 {
        void onMessage(String type, int requestId, String msg, @Nullable Map<String, Object> attr);

        void onEvent(String type, int requestId, int code, int subCode, @NonNull String errorMessage,
                @Nullable Map<String, Object> attr);
    }
}
