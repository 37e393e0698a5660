/*
 * Sets up a video ad load on BaseRequest and delivers the outcome to a RequestCallback with String
 * results. The constructor also passes a load start time to the base class. onError and onResult
 * forward to the callback with this request's id. The only added parameter is the visibility
 * state; the request runs on the parallel executor, and its timeout comes from videoTimeout.
 */
package sg.bigo.ads.controller.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import java.util.concurrent.ExecutorService;

import sg.bigo.ads.common.Option2;
import sg.bigo.ads.common.lifecycle.ActivityTracker;
import sg.bigo.ads.common.net.NetRequest;
import sg.bigo.ads.common.http.TaskExecutor;
import sg.bigo.ads.controller.RequestCallback;
import sg.bigo.ads.controller.config.AdLoader;

import unnamed.StringDecoder2;

/**
 * Ad request for video ad loading.
 */
public final class VideoRequest extends BaseRequest {

    /**
     * Listener to receive video ad request result.
     */
    @NonNull
    private final RequestCallback<String, Object> callback;

    public VideoRequest(@NonNull Option2 config, @NonNull AdLoader controller, long loadStartTime,
            @NonNull RequestCallback<String, Object> callback) {
        super(config, controller, loadStartTime);
        this.callback = callback;
    }

    @Override
    protected final void onError(int errorCode, int subCode, String errorMessage) {
        // Null is passed as the callback's final argument because this class holds no request
        // info.
        callback.onError(getRequestId(), errorCode, subCode, errorMessage, null);
    }

    @Override
    protected final void onResult(@NonNull String result, @NonNull Map extras) {
        // The extras map is ignored, and the raw result string reaches the callback unchanged.
        callback.onSuccess(getRequestId(), result);
    }

    @Override
    protected final void fillParams(@NonNull ParamSink sink) {
        // Visible state of current activity.
        int visibility = ActivityTracker.getVisibilityState();
        // super.fillParams is not called, so this visibility entry is the only parameter this
        // class writes.
        sink.put(StringDecoder2.decode(""), visibility);
    }

    @Nullable
    @Override
    protected final ExecutorService getExecutor() {
        return TaskExecutor.getParallelExecutor();
    }

    @Override
    protected final long getTimeout() {
        // The base timeout applies only when no controller is set.
        return controller != null ? controller.cache.deviceInfo.videoTimeout : super.getTimeout();
    }

    @NonNull
    @Override
    protected final NetRequest createRequest() {
        return controller.newRequest(StringDecoder2.decode(""));
    }
}
