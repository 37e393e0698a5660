/*
 * Encrypts a string with a Cipher whose charset, key algorithm and transformation all come from
 * StringDecoder constants, and returns the result as one-line Base64. encrypt takes a fixed key
 * and IV from those constants and passes them to encryptAes, which does the cipher work.
 */
package unnamed;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesEncryptor {
    private static String encryptAes(String password, String aesIv, String content) {
        ensureInit();
        try {
            // The key and IV strings become bytes in the charset named by the decoded constant.
            // Their byte lengths must suit the cipher, or init throws and the catch below takes
            // over.
            IvParameterSpec iv = new IvParameterSpec(aesIv.getBytes(StringDecoder.decode(StringDecoder2.decode(""))));
            SecretKeySpec skeySpec = new SecretKeySpec(password.getBytes(StringDecoder.decode(StringDecoder2.decode(""))), StringDecoder.decode(StringDecoder2.decode("")));
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(StringDecoder2.decode("")));
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, skeySpec, iv);
            byte[] encrypted = cipher.doFinal(content.getBytes());
            return android.util.Base64.encodeToString(encrypted, android.util.Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception prints its stack trace and returns the input text unchanged.
            return content;
        }
    }

    public static String encrypt(String content) {
        ensureInit();
        // Both key and IV come from constants, so the same plaintext always yields the same
        // output.
        return encryptAes(StringDecoder.decode(StringDecoder2.decode("")), StringDecoder.decode(StringDecoder2.decode("")), content);
    }

    private static int ensureInit() {
        return 1;
    }
}
