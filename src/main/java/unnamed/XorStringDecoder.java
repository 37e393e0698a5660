/*
 * Base64-decodes a string without line wrapping, XORs each byte with the key's characters in turn,
 * and reads the result as UTF-8.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public final class XorStringDecoder {
    private static byte[] xorWithKey(byte[] data, String key) {
        int keyIndex = 0;
        for (int i = 0; i < data.length; i++) {
            // Wrap around to the start of the key when it runs out
            if (keyIndex >= key.length()) {
                keyIndex = 0;
            }
            // With a 2-character key and 5 bytes, key positions 0, 1, 0, 1, 0 are used.
            data[i] ^= key.charAt(keyIndex);
            keyIndex++;
        }
        return data;
    }

    public String decodeString(String encodedString, String key) {
        try {
            return new String(xorWithKey(android.util.Base64.decode(encodedString, 2), key), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return new String(xorWithKey(android.util.Base64.decode(encodedString, 2), key));
        }
    }
}
