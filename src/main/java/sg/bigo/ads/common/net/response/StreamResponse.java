package sg.bigo.ads.common.net.response;

import java.io.Closeable;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

/** The answer handed to a callback while its body stream is still open. */
public class StreamResponse extends RawResponse {
    public StreamResponse(int type, int code, InputStream stream, Map<String, List<String>> headers, Closeable closer) {
        super(type, code, stream, headers, closer);
    }
}
