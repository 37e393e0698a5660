package sg.bigo.ads.common.net;

import androidx.annotation.NonNull;

import sg.bigo.ads.common.net.response.RawResponse;
import sg.bigo.ads.common.net.response.StringResponse;
import sg.bigo.ads.common.request.Request2;

/** A request callback that reads the answer as text. */
public abstract class TextCallback extends RequestCallback<Request2, StringResponse> {
    @Override
    public StringResponse createResponse(@NonNull RawResponse response) {
        return new StringResponse(response);
    }
}
