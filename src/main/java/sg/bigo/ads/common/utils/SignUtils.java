/*
 * Produces a 48-character signature for a string. A random 16-digit salt is appended to the input,
 * and the result is digested and hex-encoded by digestHex. Salt characters are then woven between
 * pairs of digest characters, so the salt sits at positions 1, 4, 7 and so on up to 46.
 */
package sg.bigo.ads.common.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

import sg.bigo.ads.common.log.AdLogger;
import unnamed.StringDecoder2;

public final class SignUtils {
    public static String generateSign(String str) {
        Random random = new Random();
        StringBuilder salt = new StringBuilder(16);
        // Each nextInt call yields a value from 0 to 99999998 with no padding, so the two numbers
        // give between 2 and 16 digits; for example, 42 and 1234567 give 421234567.
        salt.append(random.nextInt(99999999));
        salt.append(random.nextInt(99999999));
        // Short salts are padded on the right with '0' to exactly 16 characters, so 421234567
        // becomes 4212345670000000.
        while (salt.length() < 16) {
            salt.append('0');
        }
        if (salt.length() > 16) {
            salt.delete(16, salt.length());
        }
        String digest = digestHex(str + salt);
        // When digestHex fails, its null or empty result is logged and returned as the sign.
        if (StringUtils.isEmpty((CharSequence) digest)) {
            AdLogger.log(0, StringDecoder2.decode(""), StringDecoder2.decode(""));
            return digest;
        }
        // Each group of three: digest char 2k, salt char k, digest char 2k+1.
        char[] chars = new char[48];
        // Needs at least 32 hex characters of digest, since index runs from 0 to 15 and reads up
        // to position 31; for example, digest abcd… with salt 42… starts the sign with a4bc2d.
        for (int i = 0; i < 48; i++) {
            int index = i / 3;
            int position = i % 3;
            if (position != 0) {
                if (position != 1) {
                    chars[i] = digest.charAt(index * 2 + 1);
                } else {
                    chars[i] = salt.charAt(index);
                }
            } else {
                chars[i] = digest.charAt(index * 2);
            }
        }
        String sign = new String(chars);
        AdLogger.print(0, 3, StringDecoder2.decode(""),
                new StringBuilder(StringDecoder2.decode("")).append(str)
                        .append(StringDecoder2.decode("")).append((Object) salt)
                        .append(StringDecoder2.decode("")).append(digest)
                        .append(StringDecoder2.decode("")).append(sign).toString());
        return sign;
    }

    private static String digestHex(String src) {
        byte[] digestBytes = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder2.decode(""));
            messageDigest.update(src.getBytes(StringDecoder2.decode("")));
            digestBytes = messageDigest.digest();
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException ignored) {
        }
        // An encoding or algorithm failure leaves digestBytes null, and null then goes back to
        // generateSign.
        if (digestBytes != null && digestBytes.length > 0) {
            StringBuilder hexBuilder = new StringBuilder();
            for (byte b : digestBytes) {
                // Masking with 255 makes the byte unsigned, and values up to 15 get a leading
                // zero, so byte -1 becomes ff and byte 10 becomes 0a.
                int i = b & 255;
                if (i <= 15) {
                    hexBuilder.append(0);
                }
                hexBuilder.append(Integer.toHexString(i));
            }
            return hexBuilder.toString().toLowerCase();
        }
        return null;
    }
}
