/*
 * Abstract base for API requests: subclasses consume the parsed response, the raw OkHttp response
 * and a string in onResponse. The final helpers read the DebugLogKt switch and the app id held by
 * ConstantHolder, and log a payload under that id.
 */
package unnamed;

import com.android.sr.frame.net.core.exception.NetException;

import okhttp3.Response;

import org.json.JSONException;

public abstract class BaseApiRequest<T extends ApiResponse> {

    public abstract void onResponse(T apiResponse, Response response, String str) throws NetException, JSONException, java.io.IOException;

    public final boolean isNetworkAvailable() {
        return DebugLogKt.isEnabled();
    }

    public final String getAppId() {
        return ConstantHolder.instance.getValue();
    }

    /**
     * Rejects a null payload, then calls DebugLogKt.error with getAppId() as the tag and an
     * AppendAction that writes the payload into the StringBuilder it receives.
     */
    public final void submit(String payload) {
        Intrinsics.checkNotNullParameter(payload, StringDecoder2.decode("Jj8l"));
        DebugLogKt.error(getAppId(), new AppendAction(payload));
    }
}
