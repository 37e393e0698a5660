package sg.bigo.ads.core.xml;

/** An error of an ad document (its code and message). */
public final class VastError {
    public final int code;
    public final String message;

    public VastError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
