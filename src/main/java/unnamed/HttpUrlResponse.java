/*
 * Adapts an HttpURLConnection to FetchResponse, reporting the status, message, content type and
 * body stream and disconnecting on close. Success means a 2xx status; for example, 204 / 100 is 2,
 * so it passes, while 304 gives 3, so it fails.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/** The answer of an animation download over an HttpURLConnection. */
public class HttpUrlResponse implements FetchResponse {
    @NonNull
    private final HttpURLConnection connection;

    public HttpUrlResponse(@NonNull HttpURLConnection connection) {
        this.connection = connection;
    }

    @Override
    public boolean isSuccessful() {
        try {
            // An IOException while reading the status counts as failure rather than being thrown.
            return connection.getResponseCode() / 100 == 2;
        } catch (IOException e) {
            return false;
        }
    }

    @Nullable
    @Override
    public String getMessage() {
        try {
            return connection.getResponseMessage();
        } catch (IOException e) {
            // If the status line cannot be read, the exception's message is returned in its place.
            return e.getMessage();
        }
    }

    @Nullable
    @Override
    public String contentType() {
        return connection.getContentType();
    }

    @NonNull
    @Override
    public InputStream openStream() throws IOException {
        // The caller closes the stream; close only disconnects the connection.
        return connection.getInputStream();
    }

    @Override
    public void close() {
        connection.disconnect();
    }
}
