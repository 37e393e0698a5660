package unnamed;

import android.content.Context;
import android.text.TextUtils;

/** Resolves a StatusCode from whether an HTTP proxy is set (used by the analytics reporter). */
public final class StateResolver {
    public StatusCode resolve(Context context) {
        StatusCode result;
        try {
            String host = System.getProperty("http.proxyHost");
            result = !TextUtils.isEmpty(host) ? StatusCode.companion.getSuccess() : StatusCode.companion.getFailure();
        } catch (Throwable e) {
            result = StatusCode.companion.getCancelled();
        }
        return result;
    }
}
