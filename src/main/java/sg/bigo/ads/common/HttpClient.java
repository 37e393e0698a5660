package sg.bigo.ads.common;

import androidx.annotation.NonNull;

import java.util.Map;

import sg.bigo.ads.controller.MetricsSink;
import sg.bigo.ads.controller.request.BaseRequest;

/**
 * The sender of one kind of the SDK's reports: each post is one of the SDK's own requests, made
 * by the factory it is given, carrying the map of values as its parameters. It hands back the
 * answer's data, or the failure: the request's error type (1003 network, 1005 server) and code.
 */
public class HttpClient {
    /** Hears the outcome of one post. */
    public interface ResponseCallback {
        void onSuccess(String body);

        void onFailure(int category, int code, String message);
    }

    /** Makes the request that carries one post's values and tells the sink how it ended. */
    public interface RequestFactory {
        BaseRequest<?> create(@NonNull Map<String, Object> params, @NonNull MetricsSink sink);
    }

    private final RequestFactory factory;

    public HttpClient(@NonNull RequestFactory factory) {
        this.factory = factory;
    }

    public void send(@NonNull Map<String, Object> params, @NonNull ResponseCallback callback) {
        post(params, callback);
    }

    public void request(@NonNull Map<String, Object> params, @NonNull ResponseCallback callback) {
        post(params, callback);
    }

    private void post(Map<String, Object> params, final ResponseCallback callback) {
        factory.create(params, new MetricsSink() {
            @Override
            public void onSuccess(int requestId, String result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(int requestId, int errorType, int errorCode, String errorMessage, Object extra) {
                callback.onFailure(errorType, errorCode, errorMessage);
            }
        }).load();
    }
}
