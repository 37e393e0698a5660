package sg.bigo.ads.common.net.response;

/** A parsed answer; it keeps the raw answer it came from. */
public class Response {
    public final RawResponse rawResponse;
    public final int code;

    public Response(RawResponse rawResponse) {
        this.rawResponse = rawResponse;
        this.code = rawResponse.code;
    }
}
