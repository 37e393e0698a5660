package sg.bigo.ads.common.http;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import sg.bigo.ads.common.utils.StringKeyMap;

import unnamed.StringDecoder2;

/**
 * Response wrapper for an HTTP connection.
 */
public final class HttpResponse {

    private final RequestSession request;
    @NonNull
    final HttpURLConnection connection;

    final int responseCode;
    private final String requestMethod;
    private final boolean gzipped;
    final StringKeyMap<List<String>> headers;

    public HttpResponse(@NonNull RequestSession request) throws IOException {
        this.request = request;
        this.connection = request.openConnection();
        this.responseCode = connection.getResponseCode();
        this.requestMethod = connection.getRequestMethod();

        String contentEncoding = connection.getContentEncoding();
        this.headers = new StringKeyMap<>();
        Map<String, List<String>> headerFields = connection.getHeaderFields();
        if (headerFields != null) {
            this.headers.putAll(headerFields);
        }
        this.gzipped = StringDecoder2.decode("").equalsIgnoreCase(contentEncoding);
        if (this.gzipped && request.hostOverridden) {
            // The body is decompressed in getInputStream in this case.
            headers.remove(StringDecoder2.decode(""));
            headers.remove(StringDecoder2.decode(""));
        }
    }

    /**
     * Returns the first non-empty value of the given header, or an empty string.
     */
    @Nullable
    private String getHeader(String name) {
        String value = "";
        List<String> values = headers.get(name);
        int valueCount = values != null ? values.size() : 0;
        int index = 0;
        while (TextUtils.isEmpty(value) && index < valueCount) {
            //noinspection ConstantConditions
            value = values.get(index++);
        }
        return value;
    }

    /**
     * Get the response input stream, wrapped in a {@link GZIPInputStream} when the content
     * is compressed and the request has its host overridden.
     * NOTICE: MUST be closed after body consumed.
     *
     * @return response input stream.
     * @throws IOException if error occurs such as network connection related problems.
     */
    public final InputStream getInputStream() throws IOException {
        InputStream stream = connection.getInputStream();
        if (gzipped && request.hostOverridden) {
            stream = new GZIPInputStream(stream);
        }
        return stream;
    }

    /**
     * Get the redirect reference of this response from its response code and location header.
     *
     * @return the redirect result for response codes 300-303, 307 and 308, else null.
     */
    @Nullable
    public final HttpResponse.RedirectResult getRedirect() {
        switch (responseCode) {
            case 307:
            case 308:
                String location2 = getHeader(StringDecoder2.decode(""));
                if (!requestMethod.equalsIgnoreCase(StringDecoder2.decode(""))
                        && !requestMethod.equalsIgnoreCase(StringDecoder2.decode(""))) {
                    return new HttpResponse.RedirectResult(null, location2,
                            706,
                            StringDecoder2.decode("") + responseCode + StringDecoder2.decode("") + requestMethod,
                            responseCode);
                }
                // GET and HEAD follow a 307 or 308 as they do the codes below.
            case HttpURLConnection.HTTP_MULT_CHOICE:
            case HttpURLConnection.HTTP_MOVED_PERM:
            case HttpURLConnection.HTTP_MOVED_TEMP:
            case HttpURLConnection.HTTP_SEE_OTHER:
                String location = getHeader(StringDecoder2.decode(""));
                if (TextUtils.isEmpty(location)) {
                    return new HttpResponse.RedirectResult(null, location,
                            707,
                            StringDecoder2.decode(""), responseCode);
                }
                URL redirectUrl;
                try {
                    redirectUrl = new URL(connection.getURL(), location);
                } catch (Exception e) {
                    return new HttpResponse.RedirectResult(null, location,
                            708,
                            StringDecoder2.decode("") + location + StringDecoder2.decode(""),
                            responseCode);
                }
                String redirectUrlStr = redirectUrl.toString();
                if (TextUtils.equals(redirectUrlStr, connection.getURL().toString())) {
                    return new HttpResponse.RedirectResult(redirectUrl, location,
                            705,
                            StringDecoder2.decode("") + location + StringDecoder2.decode("") + redirectUrlStr,
                            responseCode);
                }
                URL previousUrl = request.currentUrl;
                if (previousUrl != null && TextUtils.equals(redirectUrlStr, previousUrl.toString())) {
                    return new HttpResponse.RedirectResult(redirectUrl, location,
                            704,
                            StringDecoder2.decode("") + location
                                    + StringDecoder2.decode("") + redirectUrlStr, responseCode);
                }
                return new HttpResponse.RedirectResult(redirectUrl, location,
                        0, "", responseCode);
            default:
                return null;
        }
    }

    /**
     * The result of redirection for this response.
     */
    public static final class RedirectResult {

        public final URL url;
        public final String location;
        public final int errorCode;
        public final String message;
        public final int responseCode;

        private RedirectResult(URL url, String location, int errorCode, String message,
                int responseCode) {
            this.url = url;
            this.location = location;
            this.errorCode = errorCode;
            this.message = message;
            this.responseCode = responseCode;
        }
    }

}
