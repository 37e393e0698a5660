package sg.bigo.ads.common.net.response;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import sg.bigo.ads.common.utils.StringKeyMap;

/** The answer of the server as it came: request type, status, headers and the body stream. */
public class RawResponse {
    public final int type;
    public final int code;
    public final InputStream stream;
    public final StringKeyMap<List<String>> headers;
    private final Closeable closer;

    public RawResponse(int type, int code, InputStream stream, Map<String, List<String>> headers, Closeable closer) {
        this.type = type;
        this.code = code;
        this.stream = stream;
        this.headers = new StringKeyMap<>();
        if (headers != null) {
            this.headers.putAll(headers);
        }
        this.closer = closer;
    }

    /** The first value of a header, or null. */
    public final String getHeader(String name) {
        List<String> values = headers.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public final long getContentLength() {
        String value = getHeader("Content-Length");
        try {
            return value == null ? -1 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Reads the whole body as UTF-8 text. */
    public final String readText() throws IOException {
        if (stream == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = stream.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Releases the connection when the client left it open for the reader. */
    public final void close() {
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException ignored) {
        }
        try {
            if (closer != null) {
                closer.close();
            }
        } catch (IOException ignored) {
        }
    }
}
