/*
 * Narrows failures to HttpError: the final bridge turns any other NetError into an HttpError with
 * the same code and message, then calls the abstract overload.
 */
package sg.bigo.ads.common.net;

import androidx.annotation.NonNull;

import sg.bigo.ads.common.net.response.Response;
import sg.bigo.ads.common.request.AbstractRequest;

/** A callback that hears a failure as an {@link HttpError}. */
public abstract class HttpCallback extends RequestCallback<AbstractRequest, Response> {
    public abstract void onFailure(@NonNull AbstractRequest request, @NonNull HttpError error);

    @Override
    public final void onFailure(@NonNull AbstractRequest request, @NonNull NetError error) {
        onFailure(request, error instanceof HttpError ? (HttpError) error : new HttpError(error.code, error.getMessage()));
    }
}
