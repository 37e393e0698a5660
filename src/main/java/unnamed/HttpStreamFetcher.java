/*
 * Fetches a URL as an InputStream over HttpURLConnection and handles redirects itself. loadData
 * starts at redirect count 0 and reports the stream or any IOException to the callback.
 * loadDataWithRedirects opens and configures a connection and reads the status code. On a 3xx it
 * closes the current connection and recurses with the resolved redirect target. The connection and
 * stream fields hold the latest hop, and cleanup closes whatever they hold.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.load.HttpException;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Map;

/**
 * A DataFetcher that retrieves an {@link InputStream} for a Url.
 */
public class HttpStreamFetcher implements DataFetcher2<InputStream> {
    private static final String TAG = StringDecoder2.decode("");

    /**
     * Default factory that opens connections through URL.openConnection; the package-private
     * constructor accepts another one.
     */
    @VisibleForTesting
    static final ConnectionFactory DEFAULT_CONNECTION_FACTORY = new DefaultConnectionFactory();
    private final CacheableUrl glideUrl;
    private final int timeout;
    private final ConnectionFactory connectionFactory;

    private InputStream stream;
    private HttpURLConnection connection;
    /**
     * Volatile because cancel may be called from a thread other than the loading one.
     */
    private volatile boolean isCancelled;

    public HttpStreamFetcher(CacheableUrl glideUrl, int timeout) {
        this(glideUrl, timeout, DEFAULT_CONNECTION_FACTORY);
    }

    @VisibleForTesting
    HttpStreamFetcher(
            CacheableUrl glideUrl, int timeout, ConnectionFactory connectionFactory) {
        this.glideUrl = glideUrl;
        this.timeout = timeout;
        this.connectionFactory = connectionFactory;
    }

    @Override
    public void loadData(@NonNull LoadPriority priority, @NonNull DataFetcher2.DataCallback<? super InputStream> callback) {
        // Start time for the verbose timing log in finally, which runs on success and failure
        // alike.
        long startTime = ElapsedTimer.nowNanos();
        try {
            InputStream result = loadDataWithRedirects(glideUrl.getUrl(), 0 /*redirects*/, null /*lastUrl*/,
                    glideUrl.getHeaders());
            // After a cancel the result can be null, and it is still delivered here.
            callback.onDataReady(result);
        } catch (IOException e) {
            // Only IOException is caught; other exceptions leave loadData without reaching the
            // callback.
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG,  StringDecoder2.decode(""), e);
            }
            callback.onLoadFailed(e);
        } finally {
            if (Log.isLoggable(TAG, Log.VERBOSE)) {
                Log.v(TAG,  StringDecoder2.decode("") + ElapsedTimer.elapsedMillis(startTime));
            }
        }
    }

    private InputStream loadDataWithRedirects(
            URL url,
            int redirects,
            URL lastUrl,
            Map<String, String> headers)
            throws IOException {
        // At most 5 redirects are followed.
        if (redirects >= 5) {
            // Counting starts at 0, so the original request and four redirect targets are fetched;
            // a fifth 3xx arrives here with redirects equal to 5 and throws without connecting.
            throw new HttpException( StringDecoder2.decode(""));
        } else {
            // Comparing the URLs using .equals performs additional network I/O and is generally broken.
            try {
                // A redirect pointing straight back to the URL just fetched is rejected; longer
                // cycles are stopped only by the count limit.
                if (lastUrl != null && url.toURI().equals(lastUrl.toURI())) {
                    throw new HttpException( StringDecoder2.decode(""));
                }
            } catch (URISyntaxException e) {
                // Do nothing, this is best effort.
            }
        }

        connection = connectionFactory.open(url);
        // The same headers are sent on every hop, including redirect targets.
        for (Map.Entry<String, String> headerEntry : headers.entrySet()) {
            connection.addRequestProperty(headerEntry.getKey(), headerEntry.getValue());
        }
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        // HTTP caches are bypassed for every hop.
        connection.setUseCaches(false);
        connection.setDoInput(true);

        // Stop the urlConnection instance of HttpUrlConnection from following redirects so that
        // redirects will be handled by recursive calls to this method, loadDataWithRedirects.
        connection.setInstanceFollowRedirects(false);

        connection.connect();
        // Set the stream so that it's closed in cleanup.
        stream = connection.getInputStream();
        // Cancellation is checked only here, once per hop after connecting; this flag does not
        // interrupt a connect or read already in progress.
        if (isCancelled) {
            return null;
        }
        // Examples of classification: 200 and 206 succeed, 301 and 304 count as redirects, -1
        // means no valid HTTP status, and anything else such as 404 throws with the server
        // message.
        final int statusCode = connection.getResponseCode();
        if (isSuccess(statusCode)) {
            return getStreamForSuccessfulRequest(connection);
        } else if (isRedirect(statusCode)) {
            String redirectUrlString = connection.getHeaderField( StringDecoder2.decode(""));
            if (TextUtils.isEmpty(redirectUrlString)) {
                throw new HttpException( StringDecoder2.decode(""));
            }
            // The two-argument URL constructor resolves a relative redirect target against the
            // current URL, so a bare path keeps the current host.
            URL redirectUrl = new URL(url, redirectUrlString);
            // Close the current stream and connection before following the redirect.
            cleanup();
            // url becomes lastUrl so that the next hop can detect a redirect to itself.
            return loadDataWithRedirects(redirectUrl, redirects + 1, url, headers);
        } else if (statusCode == -1) {
            throw new HttpException(statusCode);
        } else {
            throw new HttpException(connection.getResponseMessage(), statusCode);
        }
    }

    private static boolean isSuccess(int statusCode) {
        return statusCode / 100 == 2;
    }

    private static boolean isRedirect(int statusCode) {
        return statusCode / 100 == 3;
    }

    private InputStream getStreamForSuccessfulRequest(HttpURLConnection urlConnection)
            throws IOException {
        // Without a content encoding the body is wrapped together with its declared length; with
        // one, that length counts encoded bytes, so the raw stream is returned instead.
        if (TextUtils.isEmpty(urlConnection.getContentEncoding())) {
            int contentLength = urlConnection.getContentLength();
            stream = ContentLengthInputStream.obtain(urlConnection.getInputStream(), contentLength);
        } else {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(
                        TAG,
                        StringDecoder2.decode("") + urlConnection.getContentEncoding());
            }
            stream = urlConnection.getInputStream();
        }
        return stream;
    }

    @Override
    public void cleanup() {
        // Close failures are ignored so that disconnect still runs.
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                // Ignored
            }
        }
        if (connection != null) {
            connection.disconnect();
        }
        connection = null;
    }

    @Override
    public void cancel() {
        isCancelled = true;
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }

    private static class DefaultConnectionFactory implements ConnectionFactory {
        @Override
        public HttpURLConnection open(URL url) throws IOException {
            // The cast throws ClassCastException for URLs whose connection is not HTTP, such as
            // file URLs.
            return (HttpURLConnection) url.openConnection();
        }
    }

    /**
     * Seam for supplying connections; tests can pass their own factory through the package-private
     * constructor.
     */
    interface ConnectionFactory {
        /**
         * Opens a connection for the given url (and does no additional configuration of the connection).
         */
        HttpURLConnection open(URL url) throws IOException;
    }
}
