package sg.bigo.ads.common.net;

/** A redirect that is not followed. */
public class RedirectException extends RuntimeException {
    public RedirectException(String message) {
        super(message);
    }
}
