package sg.bigo.ads.common.net.response;

/** An answer of which only the status counts (a tracker); its body is dropped. */
public class HttpResponse extends Response {
    public HttpResponse(RawResponse rawResponse) {
        super(rawResponse);
        rawResponse.close();
    }
}
