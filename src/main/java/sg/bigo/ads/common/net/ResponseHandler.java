package sg.bigo.ads.common.net;

import androidx.annotation.NonNull;

import sg.bigo.ads.common.net.request.Request;
import sg.bigo.ads.common.net.response.RawResponse;
import sg.bigo.ads.common.net.response.Response;

/** A callback of a {@link Request} that parses its answer itself. */
public abstract class ResponseHandler extends RequestCallback<Request, Response> {
    public abstract Response parseResponse(@NonNull RawResponse rawResponse);

    @Override
    public final Response createResponse(@NonNull RawResponse response) {
        return parseResponse(response);
    }
}
