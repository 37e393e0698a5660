package unnamed;

/** Receives the parsed result of a pay API request (PayHttpClient, RequestExecutor). */
public interface PayCallback<T> {
    void onSuccess(T result);
}
