package sg.bigo.ads.common.net.request;

import androidx.annotation.NonNull;

import sg.bigo.ads.common.net.RequestInfo;

/** A plain GET request: a config file, a video, a tracker. */
public class HttpRequest<T extends RequestInfo> extends Request<T> {
    public static final int TYPE = 1;

    public HttpRequest(@NonNull T info) {
        super(TYPE, info);
    }

    public HttpRequest(int type, @NonNull T info, boolean signed) {
        super(type, info, signed);
    }
}
