/*
 * Encodes bytes to Base64 text with a caller-given 64-entry alphabet. Decodes Base64 text that
 * uses either '+' and '/' or '-' and '_'. Encoding turns each 3-byte group into 4 characters and
 * pads a short tail with '='. Decoding packs 6-bit values into an int and emits 3 bytes per 4
 * characters, skipping whitespace. Both static alphabets are built once, as UTF-8 bytes, in the
 * static initializer.
 */
package unnamed;

import java.util.Arrays;

public final class Base64Codec {
    private static final byte[] DEFAULT_ALPHABET;

    private static final byte[] ALTERNATE_ALPHABET;

    static {
        ByteString.Companion companion = ByteString.Companion;
        DEFAULT_ALPHABET = companion.encodeUtf8(Strings2.decode(""))
                .internalArray();
        ALTERNATE_ALPHABET = companion.encodeUtf8(Strings2.decode(""))
                .internalArray();
    }

    // Uses the default alphabet when bit 0 of mask is set
    public static String encode(byte[] data, byte[] alphabet, int mask, Object marker) {
        return encode(data, (
                        mask & 1) != 0 ? DEFAULT_ALPHABET : alphabet);
    }

    public static final String encode(byte[] data, byte[] alphabet) {
        NullChecks.checkNotNullParameter(data, Strings2.decode(""));
        NullChecks.checkNotNullParameter(alphabet, Strings2.decode(""));
        // Every started 3-byte group yields 4 output bytes; for example, 5 input bytes give
        // (7/3)*4 = 8.
        byte[] successor = new byte[((data.length + 2) / 3) * 4];
        // This is the end of the full groups: 5 bytes give 5 - 2 = 3, leaving 2 bytes for the
        // tail.
        int limit = data.length - (data.length % 3);
        int position = 0;
        int beginIndex = 0;
        while (position < limit) {
            int next = position + 1;
            byte b = data[position];
            position = next + 1;
            byte b2 = data[next];
            byte b3 = data[position];
            position++;
            int index = beginIndex + 1;
            // The 24 bits of b, b2 and b3 are split into four 6-bit alphabet indices; "& 255"
            // stops a negative byte from sign-extending into the index.
            successor[beginIndex] = alphabet[(b & 255) >> 2];
            beginIndex = index + 1;
            successor[index] = alphabet[(b & 3) << 4 | (b2 & 255) >> 4];
            index = beginIndex + 1;
            successor[beginIndex] = alphabet[(b2 & 15) << 2 | (b3 & 255) >> 6];
            beginIndex = index + 1;
            successor[index] = alphabet[b3 & 63];
        }

        // Remaining bytes are padded with '='
        limit = data.length - limit;
        // One leftover byte yields two characters plus "=="; byte 0x4D gives indices 19 (0x4D >>
        // 2) and 16 ((0x4D & 3) << 4).
        if (limit == 1) {
            byte b = data[position];
            int index = beginIndex + 1;
            successor[beginIndex] = alphabet[(b & 255) >> 2];
            beginIndex = index + 1;
            successor[index] = alphabet[(b & 3) << 4];
            // Writes 61, the '=' character, into both final slots.
            successor[beginIndex + 1] = successor[beginIndex] = (byte) 61;
        } else if (limit == 2) {
            byte b = data[position];
            byte b2 = data[position + 1];
            int index = beginIndex + 1;
            successor[beginIndex] = alphabet[(b & 255) >> 2];
            beginIndex = index + 1;
            successor[index] = alphabet[(b & 3) << 4 | (b2 & 255) >> 4];
            // Two leftover bytes yield three characters, with the last index holding only the low
            // 4 bits of b2 shifted left by 2, plus one '='.
            successor[beginIndex] = alphabet[(b2 & 15) << 2];
            successor[beginIndex + 1] = (byte) 61;
        }
        return Utf8Codec.decode(successor);
    }

    /**
     * Returns null when the text holds a character outside the accepted sets, or when it leaves a
     * single dangling character.
     */
    public static final byte[] decode(String text) {
        NullChecks.checkNotNullParameter(text, Strings2.decode(""));
        // Skip trailing padding and whitespace
        int limit;
        // Trailing '=' and whitespace are trimmed before decoding, so "QUI=" is treated as the
        // three characters "QUI".
        for (limit = text.length(); limit > 0; limit--) {
            char last = text.charAt(limit - 1);
            if (last != '=' && last != '\n' && last != '\r' && last != ' ' && last != '\t') {
                break;
            }
        }
        // Capacity is limit * 6 / 8, computed in long so large lengths do not overflow; 8
        // characters give 6 bytes and 3 characters give 2.
        int capacity = (int) (limit * 6L / 8L);
        byte[] out = new byte[capacity];
        int inCount = 0;
        int word = 0;
        int outCount = 0;
        for (int position = 0; position < limit; position++) {
            int c = text.charAt(position);
            int bits;
            // 'A'-'Z' map to 0-25, 'a'-'z' to 26-51 (97 - 71), and '0'-'9' to 52-61 (48 + 4). An
            // '=' inside the text reaches the final else and yields null.
            if (c >= 65 && c <= 90) {
                bits = c - 65;
            } else if (c >= 97 && c <= 122) {
                bits = c - 71;
            } else if (c >= 48 && c <= 57) {
                bits = c + 4;
            } else if (c == 43 || c == 45) {
                bits = 62;
            } else if (c == 47 || c == 95) {
                bits = 63;
            } else if (c == 10 || c == 13 || c == 32 || c == 9) {
                continue;
            } else {
                return null;
            }
            // Older bits shift past bit 23 and only the low 24 bits are ever written out, so the
            // int's overflow does not matter.
            word = word << 6 | bits;
            inCount++;
            if (inCount % 4 == 0) {
                out[outCount++] = (byte) (word >> 16);
                out[outCount++] = (byte) (word >> 8);
                out[outCount++] = (byte) word;
            }
        }
        int remainder = inCount % 4;
        if (remainder == 1) {
            // A single leftover character cannot form a byte
            return null;
        }
        // With two characters, 12 bits remain; shifting left 12 and right 16 keeps their top 8
        // bits as one byte and drops the low 4.
        if (remainder == 2) {
            out[outCount++] = (byte) (word << 12 >> 16);
        } else if (remainder == 3) {
            // With three characters, 18 bits remain; shifting left 6 aligns them to 24 bits,
            // giving two bytes and dropping the low 2 bits.
            int shifted = word << 6;
            out[outCount++] = (byte) (shifted >> 16);
            out[outCount++] = (byte) (shifted >> 8);
        }
        // The array is returned as is only when whitespace or padding left no unused slots;
        // otherwise it is cut to outCount.
        if (outCount == capacity) {
            return out;
        }
        byte[] trimmed = Arrays.copyOf(out, outCount);
        NullChecks.checkNotNullExpressionValue(trimmed, Strings2.decode(""));
        return trimmed;
    }
}
