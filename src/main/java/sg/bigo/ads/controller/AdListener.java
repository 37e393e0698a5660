package sg.bigo.ads.controller;

/**
 * Hears how one request of the SDK ended: its result, or the error (type, code, message) with
 * what the request was for.
 */
public interface AdListener<T, E> {
    void onSuccess(int requestId, T result);

    void onError(int requestId, int errorType, int errorCode, String errorMessage, E extra);
}
