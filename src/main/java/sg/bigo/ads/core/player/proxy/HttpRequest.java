/*
 * Parses a player's request to the proxy. The path is taken from the request line without its
 * leading slash, and only the start offset of a "Range" header is kept. It reads header lines up
 * to the blank line that ends them, or to the end of the stream.
 */
package sg.bigo.ads.core.player.proxy;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/** A request the player sends to the proxy: the resource asked for and where to start. */
final class HttpRequest {
    final String url;
    final boolean hasRange;
    final long rangeStart;

    private HttpRequest(String url, boolean hasRange, long rangeStart) {
        this.url = url;
        this.hasRange = hasRange;
        this.rangeStart = rangeStart;
    }

    /** Reads the request line and headers; null when there is none. */
    static HttpRequest parse(InputStream input) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8));
        String requestLine = reader.readLine();
        if (requestLine == null) {
            return null;
        }
        // For example, "GET /abc HTTP/1.1" gives parts[1] = "/abc", so url becomes "abc".
        String[] parts = requestLine.split(" ");
        if (parts.length < 2) {
            throw new IOException("bad request line: " + requestLine);
        }
        String path = parts[1].startsWith("/") ? parts[1].substring(1) : parts[1];
        boolean hasRange = false;
        long rangeStart = 0;
        String line;
        while ((line = reader.readLine()) != null && !line.isEmpty()) {
            int colon = line.indexOf(':');
            // The header name is trimmed and compared case-insensitively, using Locale.ROOT so the
            // device locale cannot change the result.
            if (colon > 0 && "range".equals(line.substring(0, colon).trim().toLowerCase(Locale.ROOT))) {
                String value = line.substring(colon + 1).trim();
                int eq = value.indexOf('=');
                int dash = value.indexOf('-');
                // "bytes=500-" has eq=5 and dash=9, so rangeStart is 500; the range end is never
                // read. For "bytes=-500" the parsed text is empty, so it throws and the request
                // stays unranged.
                if (eq >= 0 && dash > eq) {
                    try {
                        rangeStart = Long.parseLong(value.substring(eq + 1, dash).trim());
                        hasRange = true;
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        }
        return new HttpRequest(path, hasRange, rangeStart);
    }

    @Override
    public String toString() {
        return url + (hasRange ? " from " + rangeStart : "");
    }
}
