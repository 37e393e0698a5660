/*
 * Passes each request and its callback straight to NetClient.execute, with no checks or scheduling
 * of its own.
 */
package sg.bigo.ads.common.net.dispatch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sg.bigo.ads.common.net.NetClient;
import sg.bigo.ads.common.net.RequestCallback;
import sg.bigo.ads.common.request.AbstractRequest;

/** Hands the SDK's requests to the network client. */
public class RequestDispatcher {
    public static void dispatch(@NonNull AbstractRequest request, @Nullable RequestCallback callback) {
        // The callback may be null here; it is handed on unchanged.
        NetClient.execute(request, callback);
    }
}
