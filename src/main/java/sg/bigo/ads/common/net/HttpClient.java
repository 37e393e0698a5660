package sg.bigo.ads.common.net;

import androidx.annotation.NonNull;

import sg.bigo.ads.common.net.request.HttpRequest;

/** Sends a GET request and hears the answer through an {@link HttpCallback}. */
public final class HttpClient {
    private HttpClient() {
    }

    public static void execute(@NonNull HttpRequest request, @NonNull HttpCallback callback) {
        NetClient.execute(request, callback);
    }
}
