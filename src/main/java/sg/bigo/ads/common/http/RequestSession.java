/*
 * Holds one attempt at sending an AbstractRequest. The first attempt builds its URL from
 * RequestInfo, while each redirect attempt, made by redirectTo, targets the redirect URL and
 * shares the same request, resolver and config. openConnection turns the request into a configured
 * HttpURLConnection: it adds signing query parameters from Option2 for signed requests, copies
 * request params as headers, substitutes a host alias and writes the body. Because the request
 * object is shared, params changed here carry into later redirect sessions.
 */
package sg.bigo.ads.common.http;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import sg.bigo.ads.common.Option2;
import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.common.net.MimeType;
import sg.bigo.ads.common.net.RequestInfo;
import sg.bigo.ads.common.request.AbstractRequest;
import sg.bigo.ads.common.utils.CollectionUtils;

import unnamed.StringDecoder2;

public final class RequestSession {

    final AbstractRequest request;

    /**
     * Set by openConnection only on a first session and copied unchanged into each redirect
     * session, so it never holds a redirect target.
     */
    URL currentUrl;

    @Nullable
    private final URL redirectUrl;

    private HttpURLConnection connection;

    /**
     * Set when openConnection fills two header entries that were both empty. The handler checks it
     * before following a redirect.
     */
    boolean hostOverridden;

    private final RedirectHostResolver hostResolver;

    private final Option2 config;

    /**
     * Hops from the first session, which has 0. redirectTo adds one per hop.
     */
    private int redirectCount;

    private RequestSession(@NonNull AbstractRequest request, @Nullable URL currentUrl, @Nullable URL redirectUrl, @NonNull RedirectHostResolver hostResolver, @Nullable Option2 config) {
        this.hostOverridden = false;
        this.request = request;
        this.currentUrl = currentUrl;
        this.redirectUrl = redirectUrl;
        this.hostResolver = hostResolver;
        this.config = config;
        AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode("") + request + StringDecoder2.decode("") + redirectUrl + StringDecoder2.decode("") + request.getBodyText());
    }

    public RequestSession(@NonNull AbstractRequest request, @NonNull RedirectHostResolver hostResolver, @Nullable Option2 config) {
        this(request, null, null, hostResolver, config);
    }

    /**
     * Without config, or for an unsigned request, the URI is used unchanged. Otherwise fifteen
     * parameters from config are appended after the existing query, with numeric fields turned
     * into strings first.
     */
    private URL buildUrl(Uri uri) throws MalformedURLException {
        if (uri == null) {
            return null;
        }
        if (this.config == null || !this.request.signed) {
            return new URL(uri.toString());
        }
        Uri.Builder builder = Uri.parse(uri.toString()).buildUpon();
        appendParam(builder, StringDecoder2.decode(""), this.config.getVersion());
        appendParam(builder, StringDecoder2.decode(""), StringDecoder2.decode(""));
        appendParam(builder, StringDecoder2.decode(""), this.config.getEnvironment());
        appendParam(builder, StringDecoder2.decode(""), this.config.getAppId());
        appendParam(builder, StringDecoder2.decode(""), this.config.getPackageName());
        appendParam(builder, StringDecoder2.decode(""), "" + this.config.getAppVersionCode());
        appendParam(builder, StringDecoder2.decode(""), this.config.getLanguage());
        appendParam(builder, StringDecoder2.decode(""), this.config.getVendor());
        appendParam(builder, StringDecoder2.decode(""), this.config.getModel());
        appendParam(builder, StringDecoder2.decode(""), this.config.getOsName());
        appendParam(builder, StringDecoder2.decode(""), this.config.getOsVersion());
        appendParam(builder, StringDecoder2.decode(""), "" + this.config.getSdkVersionCode());
        appendParam(builder, StringDecoder2.decode(""), this.config.getSdkVersionName());
        appendParam(builder, StringDecoder2.decode(""), this.config.getResolution());
        appendParam(builder, StringDecoder2.decode(""), "" + this.config.getDpi());
        return new URL(builder.build().toString());
    }

    /**
     * Skips empty keys and empty or null values, so an unset config field leaves its parameter out
     * rather than adding an empty one.
     */
    private static void appendParam(Uri.Builder builder, String key, String value) {
        if (builder != null && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            builder.appendQueryParameter(key, value);
        }
    }

    public final HttpURLConnection openConnection() throws IOException {
        RequestInfo requestInfo;
        URL url = this.redirectUrl;
        if (url != null) {
            // A redirect target is signed again for signed requests, so the config parameters are
            // appended to whatever query the target already carries.
            if (url != null && this.config != null && this.request.signed) {
                url = buildUrl(Uri.parse(url.toString()));
            }
        } else {
            // The first attempt rebuilds request state before building its URL. One param is
            // cleared, and a param holding the configured host is added only when both hosts are
            // set and differ. onComplete runs after that.
            this.request.clearParam(StringDecoder2.decode(""));
            requestInfo = this.request.info;
            String requestUrl = requestInfo.getUrl();
            String configuredHost = requestInfo.getHost();
            String defaultHost = requestInfo.getDefaultHost();
            if (!TextUtils.isEmpty(configuredHost) && !TextUtils.isEmpty(defaultHost) && !TextUtils.equals(configuredHost, defaultHost)) {
                this.request.addParam(StringDecoder2.decode(""), configuredHost);
            }
            this.request.onComplete();
            url = buildUrl(Uri.parse(requestUrl));
            // Kept as currentUrl so a later redirect can register an alias from this URL's host.
            this.currentUrl = url;
        }
        boolean isHttps = StringDecoder2.decode("").equalsIgnoreCase(url.getProtocol());
        URLConnection urlConnection = url.openConnection();
        this.connection = isHttps ? (HttpsURLConnection) urlConnection : (HttpURLConnection) urlConnection;
        // Redirects are not followed automatically, so the handler sees the redirect response and
        // decides itself whether to build a redirect session.
        this.connection.setInstanceFollowRedirects(false);
        this.connection.setDoInput(true);
        this.connection.setUseCaches(false);
        // request.timeout serves as both the connect and the read timeout, in milliseconds as
        // HttpURLConnection expects. The int cast truncates any value beyond int range.
        this.connection.setConnectTimeout((int) this.request.timeout);
        this.connection.setReadTimeout((int) this.request.timeout);
        String type = this.request.getType();
        HttpURLConnection httpsURLConnection = this.connection;
        httpsURLConnection.setRequestMethod(type);
        // params acts as a header multimap. Further down, every non-empty key with non-empty
        // values becomes one request property per value.
        Map<String, Set<String>> map = this.request.params;
        // A default value is added only when the key is absent, so a caller's value is kept.
        if (!map.containsKey(StringDecoder2.decode(""))) {
            map.put(StringDecoder2.decode(""), new HashSet<>(Arrays.asList(StringDecoder2.decode(""))));
        }
        Set<String> set = map.get(StringDecoder2.decode(""));
        Set<String> set2 = map.get(StringDecoder2.decode(""));
        // When both entries are empty, one gets a default value, and hostOverridden records that
        // this session added it.
        if (CollectionUtils.isEmpty(set) && CollectionUtils.isEmpty(set2)) {
            this.hostOverridden = true;
            map.put(StringDecoder2.decode(""), new HashSet<>(Arrays.asList(StringDecoder2.decode(""))));
        }
        String aliasHost = null;
        // An empty host yields an empty string, a host with no alias yields null, and an exception
        // leaves aliasHost null. In each of these cases no header entry is replaced.
        try {
            RedirectHostResolver resolver = this.hostResolver;
            String host = httpsURLConnection.getURL().getHost();
            if (TextUtils.isEmpty(host)) {
                host = "";
            } else {
                host = resolver.hostAliases.get(host);
            }
            aliasHost = host;
        } catch (Exception ignored) {
        }
        if (!TextUtils.isEmpty(aliasHost)) {
            // A found alias replaces the whole value set of that header entry.
            map.put(StringDecoder2.decode(""), new HashSet<>(Arrays.asList(aliasHost)));
        }
        for (Map.Entry<String, Set<String>> entry : map.entrySet()) {
            String key = entry.getKey();
            Set<String> value = entry.getValue();
            if (!TextUtils.isEmpty(key) && !CollectionUtils.isEmpty(value)) {
                for (String item : value) {
                    if (!TextUtils.isEmpty(item)) {
                        // addRequestProperty keeps several values for one key, where
                        // setRequestProperty would replace them.
                        httpsURLConnection.addRequestProperty(key, item);
                    }
                }
            }
        }
        byte[] body = this.request.getBody();
        // Only a non-empty body turns on output. A content-type header is set when the type is
        // known, plus a length header from getBodyLength. The bytes are written and the stream
        // closed before the connection is returned.
        if (body != null && body.length > 0) {
            MimeType contentType = this.request.getContentType();
            if (contentType != null) {
                httpsURLConnection.setRequestProperty(StringDecoder2.decode(""), contentType.toString());
            }
            httpsURLConnection.setDoOutput(true);
            httpsURLConnection.setRequestProperty(StringDecoder2.decode(""), Long.toString(this.request.getBodyLength()));
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(httpsURLConnection.getOutputStream());
            bufferedOutputStream.write(body);
            bufferedOutputStream.flush();
            bufferedOutputStream.close();
        }
        return this.connection;
    }

    @NonNull
    public final RequestSession redirectTo(@NonNull URL url) {
        // The new session keeps this session's currentUrl, not the redirect target, and shares the
        // same request object, so param changes made before following carry over.
        RequestSession requestSession = new RequestSession(this.request, this.currentUrl, url, this.hostResolver, this.config);
        requestSession.redirectCount = this.redirectCount + 1;
        return requestSession;
    }

    public final boolean isRedirect() {
        return this.redirectUrl != null;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Redirect sessions print the info key, target URL and hop count; first sessions print
        // only the info key.
        if (this.redirectUrl != null) {
            sb.append(StringDecoder2.decode(""));
            sb.append(this.request.getInfoKey());
            sb.append(StringDecoder2.decode(""));
            sb.append(this.redirectUrl);
            sb.append(StringDecoder2.decode(""));
            sb.append(this.redirectCount);
        } else {
            sb.append(StringDecoder2.decode(""));
            sb.append(this.request.getInfoKey());
        }
        return sb.toString();
    }
}
