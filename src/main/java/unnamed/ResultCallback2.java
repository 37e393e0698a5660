package unnamed;

/**
 * Callback for results.
 *
 * @param <D> the type of the result data
 */
public interface ResultCallback2<D> {
    /**
     * @param requestKey the request key
     * @param resultCode the result code
     * @param data the data
     */
    void onResults(String requestKey, int resultCode, D data);

    /** The name the view holders call it by. */
    default void onResult(String requestKey, int resultCode, D data) {
        onResults(requestKey, resultCode, data);
    }
}
