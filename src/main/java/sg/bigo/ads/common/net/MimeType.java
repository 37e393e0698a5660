/*
 * Parses a media-type string into a lowercase type and subtype plus an optional charset parameter,
 * keeping the original text. That text is what toString returns, what RequestSession sends as a
 * header value, and all that equals and hashCode use.
 */
package sg.bigo.ads.common.net;

import androidx.annotation.Nullable;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.StringDecoder2;

public final class MimeType {
    private final String type;
    private final String subtype;

    @Nullable
    private final String charset;

    private final String value;

    private static final Pattern PARSE_PATTERN = Pattern.compile(StringDecoder2.decode(""));
    private static final Pattern PARAM_PATTERN = Pattern.compile(StringDecoder2.decode(""));

    private MimeType(String value, String type, String subtype, @Nullable String charset) {
        this.value = value;
        this.type = type;
        this.subtype = subtype;
        this.charset = charset;
    }

    @Nullable
    public static MimeType parse(String text) {
        String charsetValue;
        Matcher matcher = PARSE_PATTERN.matcher(text);
        // lookingAt anchors at the start but lets text follow; the parameter loop must then
        // consume the rest exactly, or parse returns null.
        if (!matcher.lookingAt()) {
            return null;
        }
        String type = matcher.group(1).toLowerCase(Locale.US);
        String subtype = matcher.group(2).toLowerCase(Locale.US);
        Matcher paramMatcher = PARAM_PATTERN.matcher(text);
        String charset = null;
        // Each pass restarts the parameter matcher where the last match ended. The loop stops when
        // a match reaches the end of the text, and any stretch that does not match rejects the
        // whole value.
        for (int end = matcher.end(); end < text.length(); end = paramMatcher.end()) {
            paramMatcher.region(end, text.length());
            if (!paramMatcher.lookingAt()) {
                return null;
            }
            String name = paramMatcher.group(1);
            // Only the charset parameter is kept; other parameters are checked for syntax and then
            // dropped.
            if (name != null && name.equalsIgnoreCase(StringDecoder2.decode(""))) {
                charsetValue = paramMatcher.group(2);
                if (charsetValue != null) {
                    // The surrounding marks are stripped only when the value is longer than two
                    // characters, so a value made of just the two marks stays as written.
                    if (charsetValue.startsWith(StringDecoder2.decode("")) && charsetValue.endsWith(StringDecoder2.decode("")) && charsetValue.length() > 2) {
                        charsetValue = charsetValue.substring(1, charsetValue.length() - 1);
                    }
                } else {
                    // Groups 2 and 3 are alternatives; group 3 holds the value when group 2 did
                    // not match.
                    charsetValue = paramMatcher.group(3);
                }
                // conflicting charset parameters make the value invalid
                if (charset != null && !charsetValue.equalsIgnoreCase(charset)) {
                    return null;
                }
                // Repeats that differ only in case pass the check above, and the last spelling is
                // kept.
                charset = charsetValue;
            }
        }
        return new MimeType(text, type, subtype, charset);
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        // Values with the same type and charset but different case or spacing are unequal, since
        // only the raw text is compared.
        return (obj instanceof MimeType) && ((MimeType) obj).value.equals(this.value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
