package sg.bigo.ads.common.net;

/** The server answered with a status that is not a success. */
public class HttpError extends NetworkError {
    public HttpError(int code, String message) {
        super(code, message);
    }
}
