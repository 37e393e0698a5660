package sg.bigo.ads.common.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sg.bigo.ads.common.net.response.HttpResponse;
import sg.bigo.ads.common.net.response.RawResponse;
import sg.bigo.ads.common.request.AbstractRequest;

/**
 * A callback that turns the answer into a {@link HttpResponse} and then into T, and may ask for
 * the request to be sent again (up to {@link #MAX_RETRIES} times) on a status it names.
 */
public abstract class ResponseCallback<T> extends RequestCallback<AbstractRequest, T> {
    public static final int MAX_RETRIES = 2;

    public abstract T transform(@NonNull HttpResponse response);

    @Override
    public final T createResponse(@NonNull RawResponse response) {
        return transform(new HttpResponse(response));
    }

    public void onRetry(@NonNull AbstractRequest request, @Nullable String message, int retryCount) {
    }

    /** Whether a failed request gets another try: by default on a server error. */
    public boolean shouldRetry(@NonNull AbstractRequest request, int responseCode) {
        return responseCode >= 500;
    }

    public void onError(@NonNull AbstractRequest request, @NonNull NetError error) {
    }

    @Override
    public final void onError(@NonNull AbstractRequest request, @NonNull NetworkError error) {
        onError(request, (NetError) error);
    }
}
