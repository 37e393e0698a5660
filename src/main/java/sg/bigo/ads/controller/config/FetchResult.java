/*
 * Carries the text of a fetched config with flags for success and caching; the error code and
 * message are set only by the error path.
 */
package sg.bigo.ads.controller.config;

/** The outcome of applying a fetched domain config: success, or an error code and message. */
public final class FetchResult {
    public final String text;
    public final boolean cached;
    public final boolean success;
    public final int errorCode;
    public final String errorMessage;

    public FetchResult(String text, boolean cached) {
        // Shorthand for a success: success is true, errorCode is 0 and errorMessage is null.
        this(text, true, cached, 0, null);
    }

    public FetchResult(String text, boolean success, boolean cached, int errorCode, String errorMessage) {
        this.text = text;
        this.success = success;
        this.cached = cached;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    /**
     * Builds a failure. Its parameters come in a different order from the full constructor, which
     * takes success before cached.
     */
    public static FetchResult error(String text, boolean cached, int errorCode, String errorMessage) {
        return new FetchResult(text, false, cached, errorCode, errorMessage);
    }
}
