package sg.bigo.ads.common.net;

/** The request did not get an answer: no connection, a timeout, an i/o error. */
public class NetworkError extends NetError {
    public NetworkError(int code, String message) {
        super(code, message);
    }

    public NetworkError(int code, Throwable cause) {
        super(code, cause);
    }
}
