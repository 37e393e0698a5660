package sg.bigo.ads.common.net;

import androidx.annotation.NonNull;

import sg.bigo.ads.common.request.AbstractRequest;

/** Runs requests: on the request's executor, or on the calling thread. */
public interface NetworkClient {
    void execute(@NonNull AbstractRequest request, @NonNull RequestCallback callback);

    void enqueue(@NonNull AbstractRequest request, @NonNull RequestCallback callback);

    void executeSync(@NonNull AbstractRequest request, @NonNull RequestCallback callback);
}
