package sg.bigo.ads.common.net;

/** A failed request: a code (7xx network, 8xx/9xx refused locally, else the HTTP status) and a message. */
public class NetError extends Exception {
    public final int code;

    public NetError(int code, String message) {
        super(message);
        this.code = code;
    }

    public NetError(int code, Throwable cause) {
        super(cause == null ? null : cause.toString(), cause);
        this.code = code;
    }
}
