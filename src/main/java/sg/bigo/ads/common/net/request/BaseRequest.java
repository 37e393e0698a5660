package sg.bigo.ads.common.net.request;

import androidx.annotation.NonNull;

import sg.bigo.ads.common.net.RequestInfo;

/** The download of a file the SDK keeps (such as a measurement script). */
public class BaseRequest<T extends RequestInfo> extends Request<T> {
    public BaseRequest(int type, @NonNull T info) {
        super(type, info);
    }
}
