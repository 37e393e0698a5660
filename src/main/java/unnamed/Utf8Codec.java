/*
 * Converts strings to bytes and back using Charsets.primaryCharset in both directions. A round
 * trip gives back the original text when that charset can represent it.
 */
package unnamed;

import java.nio.charset.Charset;

public final class Utf8Codec {
    public static final byte[] encode(String receiver$0) {
        Intrinsics.checkParameterIsNotNull(receiver$0, StringDecoder2.decode(""));
        // String.getBytes with a Charset replaces unmappable characters instead of throwing.
        byte[] bytes = receiver$0.getBytes(Charsets.primaryCharset);
        Intrinsics.checkNotNullExpressionValue(bytes, StringDecoder2.decode(""));
        return bytes;
    }

    public static final String decode(byte[] receiver$0) {
        Intrinsics.checkParameterIsNotNull(receiver$0, StringDecoder2.decode(""));
        Charset charset = Charsets.primaryCharset;
        // Malformed byte sequences become replacement characters rather than causing an exception.
        return new String(receiver$0, charset);
    }
}
