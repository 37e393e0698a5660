package sg.bigo.ads.core.xml;

/** An error of an ad document (its code and message). */
public final class AdError2 {
    public final int code;
    public final String message;

    public AdError2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
