/*
 * Computes the CRC-32 checksum of a string's UTF-8 bytes and returns it as lowercase hex.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

public final class Crc32Hasher {
    public static final Crc32Hasher instance = new Crc32Hasher();

    private Crc32Hasher() {
    }

    public String crc32Hex(String text) {
        // A null text is rejected before any hashing.
        Intrinsics.checkNotNullParameter(text, Utf8Decoder.decode(StringDecoder.decode("")));
        CRC32 crc = new CRC32();
        Charset charset = StandardCharsets.UTF_8;
        Intrinsics.checkNotNullValue(charset, Utf8Decoder.decode(StringDecoder.decode("")));
        byte[] bytes = text.getBytes(charset);
        Intrinsics.checkNotNullValue(bytes, Utf8Decoder.decode(StringDecoder.decode("")));
        crc.update(bytes);
        long value = crc.getValue();
        // Long.toHexString does not pad, so a checksum of 0xabcd comes back as "abcd" rather than
        // eight digits.
        String hex = Long.toHexString(value);
        Intrinsics.checkNotNullValue(hex, Utf8Decoder.decode(StringDecoder.decode("")));
        return hex;
    }
}
