package sg.bigo.ads.common.net;

import androidx.annotation.NonNull;

import sg.bigo.ads.common.net.response.RawResponse;
import sg.bigo.ads.common.net.response.StreamResponse;
import sg.bigo.ads.common.request.AbstractRequest;

/**
 * What the network client tells about one request: it starts, is redirected, is answered
 * (a status counts as success when {@link #isSuccessful} says so; the body is parsed by
 * {@link #createResponse}) or fails.
 */
public abstract class RequestCallback<Q extends AbstractRequest, R> implements RequestListener {
    public static final RequestCallback DEFAULT = new RequestCallback() {
        @Override
        public Object createResponse(@NonNull RawResponse response) {
            response.close();
            return response;
        }
    };

    @Override
    public void onStart(AbstractRequest request) {
    }

    public void onRedirect(Q request, String location, int responseCode) {
    }

    public boolean isSuccessful(Q request, int responseCode) {
        return responseCode >= 200 && responseCode < 300;
    }

    public abstract R createResponse(@NonNull RawResponse response);

    /** Parses the answer; the stream is closed afterwards unless the response keeps it. */
    public R parseResponse(@NonNull StreamResponse response) {
        return createResponse(response);
    }

    public void onResponse(@NonNull Q request, @NonNull R response) {
        onSuccess(request, response);
    }

    public void onError(@NonNull Q request, @NonNull NetworkError error) {
        onFailure(request, error);
    }

    public void onSuccess(@NonNull Q request, @NonNull R response) {
    }

    public void onFailure(@NonNull Q request, @NonNull NetError error) {
    }
}
