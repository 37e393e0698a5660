package sg.bigo.ads.controller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The listener of the config request under the names the config loader gives its methods. */
public interface LoadCallback extends RequestCallback<String, Object> {
    void onLoadResult(int code, @NonNull Object result);

    void onLoadError(int requestType, int errorCode, int subCode, @NonNull String message, @Nullable Object extra);

    @Override
    default void onSuccess(int requestId, String result) {
        onLoadResult(requestId, result);
    }

    @Override
    default void onError(int requestId, int errorType, int errorCode, String errorMessage, Object extra) {
        onLoadError(requestId, errorType, errorCode, errorMessage == null ? "" : errorMessage, extra);
    }
}
