package sg.bigo.ads.common.net.request;

import androidx.annotation.NonNull;

import sg.bigo.ads.common.net.RequestInfo;
import sg.bigo.ads.common.request.AbstractRequest;

/** A GET request of the url of its target; {@code type} names the kind of request in its header. */
public class Request<T extends RequestInfo> extends AbstractRequest<T> {
    public Request(int type, @NonNull T info) {
        super(type, info, false);
    }

    public Request(int type, @NonNull T info, boolean signed) {
        super(type, info, signed);
    }

    @NonNull
    @Override
    public String getType() {
        return "GET";
    }
}
