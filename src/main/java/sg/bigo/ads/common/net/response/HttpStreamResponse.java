package sg.bigo.ads.common.net.response;

import java.io.InputStream;

/** An answer read by its caller as a stream (a download); the caller closes it. */
public class HttpStreamResponse extends Response {
    public final InputStream stream;

    public HttpStreamResponse(RawResponse rawResponse) {
        super(rawResponse);
        this.stream = rawResponse.stream;
    }

    public String getHeader(String name) {
        return rawResponse.getHeader(name);
    }

    public long getContentLength() {
        return rawResponse.getContentLength();
    }
}
