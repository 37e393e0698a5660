/*
 * Rewrites URLs whose text contains one of a list of configured hosts into the scheme, host and a
 * CRC-32 hex checksum of the remainder, keeping any query part. loadWhitelist fills the shared
 * static list from three configuration sources. It must run before sanitizeUrl can match anything,
 * since an empty list passes every URL through unchanged. sanitizeUrl parses the URL, splits off
 * the query, hashes the trimmed text through Crc32Hasher and logs each outcome through logDebug,
 * which builds messages only while debug logging is on. Any exception while rewriting returns the
 * input URL as given.
 */
package unnamed;

import android.content.Context;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Rewrites URLs that start with a configured host prefix: the part after the
 * protocol is replaced by its hash, an existing query string is kept.
 */
public final class UrlSanitizer {

    /**
     * Both fields refer to the same single instance.
     */
    public static final UrlSanitizer instance = new UrlSanitizer();
    public static final UrlSanitizer INSTANCE = instance;

    /**
     * Host prefixes whose URLs are rewritten, collected by {@link #loadWhitelist(Context)}.
     */
    private static final List<String> whitelist = new ArrayList<>();

    private UrlSanitizer() {
    }

    /**
     * Whether the URL matches one of the collected host prefixes.
     */
    private boolean isWhitelisted(String url) {
        if (whitelist.isEmpty()) {
            return false;
        }
        for (String host : whitelist) {
            // The test is a case-sensitive substring match anywhere in the URL, not a prefix
            // match; a host abc matches any URL that has abc anywhere, including in its path.
            if (kotlin.text.StringsKt.contains(url, host, false)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Emits a debug message, prefixed, only when debug logging is enabled.
     */
    public final void logDebug(Transform<? super StringBuilder, Sentinel> builder) {
        IntrinsicChecks.checkNotNullParameter(builder, StringDecoder2.decode(""));
        // The caller's lambda runs only when debug output is enabled, so no message text is built
        // otherwise; its text is appended after a fixed prefix.
        if (DebugLogKt.isEnabled()) {
            DebugLogKt.debug(StringDecoder2.decode(""), sb -> {
                IntrinsicChecks.checkNotNullParameter(sb, StringDecoder2.decode(""));
                sb.append(StringDecoder2.decode(""));
                builder.invoke(sb);
                return Sentinel.instance;
            });
        }
    }

    /**
     * Collects the host prefixes from the configuration sources.
     */
    public final void loadWhitelist(Context context) {
        // Each call appends to the list without clearing it, so repeated calls add the same hosts
        // again; duplicates do not change the matching result.
        IntrinsicChecks.checkNotNullParameter(context, StringDecoder2.decode(""));
        String serviceDomain = FeedbackMailHelper.INSTANCE.getConfigString(context);
        if (serviceDomain.length() > 0) {
            whitelist.add(serviceDomain);
        }
        // Each JSON source is parsed in its own try, so a malformed or missing one is skipped
        // without affecting the other; optString gives an empty string for an absent key, which
        // the length check then drops.
        try {
            String host1 = null;
            // This source is read through ContextProvider2's context rather than the context
            // argument.
            JSONObject json1 = new JSONObject(FeedbackMailHelper.INSTANCE.getConfigJson(ContextProvider2.instance.getContext())).optJSONObject(StringDecoder2.decode(""));
            if (json1 != null) {
                host1 = json1.optString(StringDecoder2.decode(""));
            }
            CharSequence cs = host1;
            if (!(cs == null || cs.length() == 0)) {
                whitelist.add(host1);
            }
        } catch (Exception e) {
        }
        try {
            String host2 = null;
            JSONObject json2 = new JSONObject(FeedbackMailHelper.INSTANCE.getConfigText(context)).optJSONObject(StringDecoder2.decode(""));
            if (json2 != null) {
                host2 = json2.optString(StringDecoder2.decode(""));
            }
            CharSequence cs = host2;
            if (!(cs == null || cs.length() == 0)) {
                whitelist.add(host2);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Transform a raw URL into its sanitized form; returns it unchanged when it
     * does not match a host prefix or cannot be processed.
     */
    public final String sanitizeUrl(String url) {
        IntrinsicChecks.checkNotNullParameter(url, StringDecoder2.decode(""));
        // Unmatched URLs are returned unchanged, after a debug note.
        if (!isWhitelisted(url)) {
            logDebug(builder -> {
                IntrinsicChecks.checkNotNullParameter(builder, StringDecoder2.decode(""));
                builder.append(url + StringDecoder2.decode(""));
                return Sentinel.instance;
            });
            return url;
        }
        try {
            // Parsing comes first, so a malformed URL throws here and falls to the catch, which
            // returns the input.
            URL parsed = new URL(url);
            // The parts live in ValueHolder objects so the logging lambdas can read them even
            // though they are reassigned.
            ValueHolder pathPart = new ValueHolder();
            pathPart.value = url;
            ValueHolder queryPart = new ValueHolder();
            queryPart.value = "";
            if (kotlin.text.StringsKt.startsWith(url, StringDecoder2.decode(""), false)) {
                // The split is at the first occurrence of the separator; if it is absent, indexOf
                // gives -1, substring throws and the catch returns the input unchanged.
                final int separatorIndex = kotlin.text.StringsKt.indexOf(url, StringDecoder2.decode(""), 0, false);
                String substring = url.substring(0, separatorIndex);
                IntrinsicChecks.checkNotNullExpressionValue(substring, StringDecoder2.decode(""));
                pathPart.value = substring;
                // The separator itself is dropped from both halves.
                String substring2 = url.substring(separatorIndex + 1, url.length());
                IntrinsicChecks.checkNotNullExpressionValue(substring2, StringDecoder2.decode(""));
                queryPart.value = substring2;
                logDebug(builder -> {
                    IntrinsicChecks.checkNotNullParameter(builder, StringDecoder2.decode(""));
                    builder.append(url + StringDecoder2.decode("") + ((String) pathPart.value) + "\n");
                    builder.append(url + StringDecoder2.decode("") + ((String) queryPart.value));
                    return Sentinel.instance;
                });
            } else {
                pathPart.value = url;
            }
            // scheme is the protocol plus a fixed suffix, and it is removed wherever it occurs in
            // the path part before hashing, so the checksum covers the host and everything after
            // it.
            String scheme = parsed.getProtocol() + StringDecoder2.decode("");
            String authority = scheme + parsed.getHost() + "/";
            String trimmedPath = kotlin.text.StringsKt.replace((String) pathPart.value, scheme, "", false);
            String checksum = Crc32Hasher.instance.crc32Hex(trimmedPath);
            ValueHolder result = new ValueHolder();
            // The result is the scheme, the host, a slash and the hex checksum.
            result.value = authority + checksum;
            // The question mark is added only for a non-empty query; with an empty one the URL
            // ends at the checksum.
            if (((String) queryPart.value).length() > 0) {
                result.value = ((String) result.value) + "?" + ((String) queryPart.value);
            }
            logDebug(builder -> {
                IntrinsicChecks.checkNotNullParameter(builder, StringDecoder2.decode(""));
                builder.append(url + StringDecoder2.decode("") + ((String) result.value));
                return Sentinel.instance;
            });
            return (String) result.value;
        } catch (Exception ex) {
            logDebug(builder -> {
                IntrinsicChecks.checkNotNullParameter(builder, StringDecoder2.decode(""));
                builder.append(url + StringDecoder2.decode("") + String.valueOf(ex) + "-" + ex.getMessage());
                return Sentinel.instance;
            });
        }
        return url;
    }
}
