/*
 * Sends AbstractRequests through one lazily built HttpRequestHandler made from AdSdkConfig.config.
 * The callback form puts RequestCallback.DEFAULT in place of a null callback and wraps any
 * ResponseCallback in Retrying. Retrying sends the same request through the handler again on error
 * while the callback allows it. The blocking form gathers the outcome into a NetResult and uses
 * HttpStreamResponse, so the caller reads and closes the body.
 */
package sg.bigo.ads.common.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sg.bigo.ads.api.model.AdSdkConfig;
import sg.bigo.ads.common.http.HttpRequestHandler;
import sg.bigo.ads.common.net.response.HttpStreamResponse;
import sg.bigo.ads.common.net.response.RawResponse;
import sg.bigo.ads.common.net.response.Response;
import sg.bigo.ads.common.request.AbstractRequest;

/**
 * The SDK's way to send a request: through its {@link HttpRequestHandler}, on the request's
 * executor, or on the calling thread. A {@link ResponseCallback} may have a failed request sent
 * again.
 */
public final class NetClient {
    private static volatile HttpRequestHandler handler;

    private NetClient() {
    }

    static HttpRequestHandler handler() {
        // Double-checked locking on the volatile field builds the handler only once;
        // AdSdkConfig.config is read at that moment only.
        if (handler == null) {
            synchronized (NetClient.class) {
                if (handler == null) {
                    handler = new HttpRequestHandler(AdSdkConfig.config);
                }
            }
        }
        return handler;
    }

    public static void execute(@NonNull AbstractRequest request, @Nullable RequestCallback callback) {
        RequestCallback target = callback == null ? RequestCallback.DEFAULT : callback;
        if (target instanceof ResponseCallback) {
            // Retrying starts at attempt 0; a plain RequestCallback is passed through with no
            // retries.
            target = new Retrying((ResponseCallback) target, 0);
        }
        handler().execute(request, target);
    }

    public static void send(@NonNull AbstractRequest request, @Nullable RequestCallback callback) {
        execute(request, callback);
    }

    /** Runs the request on the calling thread; the response keeps its stream open. */
    @NonNull
    public static NetResult execute(@NonNull AbstractRequest request) {
        final NetResult result = new NetResult();
        handler().executeSync(request, new RequestCallback<AbstractRequest, Response>() {
            @Override
            public Response createResponse(@NonNull RawResponse response) {
                return new HttpStreamResponse(response);
            }

            @Override
            public void onSuccess(@NonNull AbstractRequest req, @NonNull Response response) {
                result.response = response;
            }

            @Override
            public void onFailure(@NonNull AbstractRequest req, @NonNull NetError error) {
                result.error = error;
            }
        });
        return result;
    }

    /** Sends the request again while the callback asks for it on a failure status. */
    private static final class Retrying extends RequestCallback<AbstractRequest, Object> {
        private final ResponseCallback<Object> callback;
        private final int attempt;

        Retrying(ResponseCallback<Object> callback, int attempt) {
            this.callback = callback;
            this.attempt = attempt;
        }

        /**
         * Creation, the success test and success delivery pass straight to the wrapped callback,
         * so only the error path differs.
         */
        @Override
        public Object createResponse(@NonNull RawResponse response) {
            return callback.createResponse(response);
        }

        @Override
        public boolean isSuccessful(AbstractRequest request, int responseCode) {
            return callback.isSuccessful(request, responseCode);
        }

        @Override
        public void onResponse(@NonNull AbstractRequest request, @NonNull Object response) {
            callback.onResponse(request, response);
        }

        @Override
        public void onError(@NonNull AbstractRequest request, @NonNull NetworkError error) {
            // Example: a failure at attempt 0 that shouldRetry accepts calls onRetry with 1 and
            // sends again under a new Retrying at attempt 1. Once attempt reaches MAX_RETRIES or
            // shouldRetry refuses, the error goes to the wrapped callback's onError.
            if (attempt < ResponseCallback.MAX_RETRIES && callback.shouldRetry(request, error.code)) {
                callback.onRetry(request, error.getMessage(), attempt + 1);
                handler().execute(request, new Retrying(callback, attempt + 1));
                return;
            }
            callback.onError(request, error);
        }
    }
}
