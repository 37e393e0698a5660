/*
 * Identifies a URL plus its request headers as a cache key, built from either a string or a URL
 * object. equals and hashCode compare the unescaped string form and the headers.
 * updateDiskCacheKey feeds only the string form's bytes into the digest, so two keys that differ
 * only in headers produce the same digest input. getUrl escapes the string with Uri.encode and
 * parses it on first use, and keeps both results in mutable fields for later calls.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Map;

public class CacheableUrl implements CacheKey3 {
    @Nullable
    private final String stringUrl;
    @Nullable
    private final URL urlValue;

    private final RequestHeaders headers;
    @Nullable
    private URL url;
    @Nullable
    private volatile byte[] cacheBytes;
    @Nullable
    private String escapedUrl;
    private int hashCodeCache;
    private static final String SAFE_CHARS = StringDecoder2.decode("");

    public CacheableUrl(String paramString) {
        this(paramString, RequestHeaders.DEFAULT);
    }

    /**
     * Exactly one of stringUrl and urlValue is set per instance, and the string constructor
     * rejects an empty string through checkNotEmpty.
     */
    public CacheableUrl(String paramString, RequestHeaders paramRequestHeaders) {
        this.urlValue = null;
        this.stringUrl = Checks.checkNotEmpty(paramString);
        this.headers = Checks.checkNotNull(paramRequestHeaders);
    }

    public CacheableUrl(URL paramURL) {
        this(paramURL, RequestHeaders.DEFAULT);
    }

    public CacheableUrl(URL paramURL, RequestHeaders paramRequestHeaders) {
        this.urlValue = Checks.checkNotNull(paramURL);
        this.stringUrl = null;
        this.headers = Checks.checkNotNull(paramRequestHeaders);
    }

    private URL parseUrl() throws MalformedURLException {
        if (this.url == null) this.url = new URL(toEscapedString());
        return this.url;
    }

    private byte[] toBytes() {
        // The bytes come from the unescaped string in CacheKey3.CHARSET and are cached in a
        // volatile field after the first call.
        if (this.cacheBytes == null) this.cacheBytes = toStringUrl().getBytes(CacheKey3.CHARSET);
        return this.cacheBytes;
    }

    private String toEscapedString() {
        // The escaped form is computed once and then reused, and an empty cached value counts as
        // not yet computed. When the key was built from a URL object, that object's toString is
        // escaped instead.
        if (TextUtils.isEmpty(this.escapedUrl)) {
            String str = this.stringUrl;
            if (TextUtils.isEmpty(str))
                str = Checks.checkNotNull(this.urlValue).toString();
            this.escapedUrl = Uri.encode(str, SAFE_CHARS);
        }

        return this.escapedUrl;
    }

    public URL getUrl() throws MalformedURLException {
        return parseUrl();
    }

    public Map<String, String> getHeaders() {
        return this.headers.getHeaders();
    }

    @Override
    public boolean equals(Object paramObject) {
        boolean bool = paramObject instanceof CacheableUrl;
        boolean i = false;

        if (bool) {
            CacheableUrl cacheableUrl = (CacheableUrl) paramObject;

            if (toStringUrl().equals(cacheableUrl.toStringUrl()) && this.headers.equals(cacheableUrl.headers))
                i = true;
        }

        return i;
    }

    public String toStringUrl() {
        String value = this.stringUrl;
        if (value == null) {
            value = Checks.checkNotNull(this.urlValue).toString();
        }

        return value;
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed, so a key whose combined hash is exactly 0 is recomputed on
        // every call. The result is toStringUrl().hashCode() * 31 + headers.hashCode().
        if (this.hashCodeCache == 0) {
            int i = toStringUrl().hashCode();
            this.hashCodeCache = i;
            this.hashCodeCache = (i * 31 + this.headers.hashCode());
        }

        return this.hashCodeCache;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest paramMessageDigest) {
        paramMessageDigest.update(toBytes());
    }

    @Override
    public String toString() {
        return toStringUrl();
    }
}
