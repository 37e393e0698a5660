package sg.bigo.ads.common.net;

import androidx.annotation.NonNull;

import sg.bigo.ads.common.request.Request2;

/** Runs requests: on the request's executor, or on the calling thread. */
public interface NetworkClient {
    void execute(@NonNull Request2 request, @NonNull RequestCallback callback);

    void enqueue(@NonNull Request2 request, @NonNull RequestCallback callback);

    void executeSync(@NonNull Request2 request, @NonNull RequestCallback callback);
}
