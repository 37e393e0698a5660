/*
 * Computes a lowercase hexadecimal digest string of text through a shared stateless instance.
 * Empty or null input gives an empty string, and if hashing fails the input itself is returned.
 */
package unnamed;

import android.text.TextUtils;

import java.security.MessageDigest;

public final class HashUtil {
    public static final HashUtil INSTANCE;

    private HashUtil() {
    }

    public final String hashString(String input) {
        if (TextUtils.isEmpty((CharSequence) input)) {
            return "";
        } else {
            String result;
            try {
                MessageDigest digest = MessageDigest.getInstance(Strings2.decode(""));

                byte[] inputBytes = input.getBytes(Charsets.primaryCharset);
                byte[] hashBytes = digest.digest(inputBytes);

                result = "";
                int index = 0;

                for (int length = hashBytes.length; index < length; ++index) {
                    int value = hashBytes[index];
                    // Masking with 255 turns the signed byte into 0 to 255, so byte -1 becomes
                    // "ff" rather than "ffffffff". The padding below makes every byte add exactly
                    // two characters.
                    String hex = Integer.toHexString(value & 255);
                    if (hex.length() == 1) {
                        hex = "0".concat(hex);
                    }

                    result = result + hex;
                }

                return result;
            } catch (Exception e) {
                e.printStackTrace();
                result = input;
                return result;
            }
        }
    }

    static {
        HashUtil instance = new HashUtil();
        INSTANCE = instance;
    }
}
