/*
 * Encrypts and decrypts strings with a javax.crypto Cipher whose key and IV come from strings,
 * producing and accepting Base64 text without line breaks. encryptDefault and decryptDefault pass
 * the class constants KEY and IV. Both directions build the IV spec, key spec and transformation
 * the same way, so output from encrypt reads back through decrypt given the same key and IV.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {
    public static final String KEY = StringDecoder2.decode("");
    public static final String IV = StringDecoder2.decode("");
    /**
     * Mutable static set filled by an anonymous HashSet subclass's initializer; equal entries
     * collapse, so it can hold fewer than three.
     */
    public static Set<String> stringSet = new HashSet<String>() {{
        add(StringDecoder2.decode(""));
        add(StringDecoder2.decode(""));
        add(StringDecoder2.decode(""));
    }};

    public static String encrypt(String key, String iv, String data) {
        try {
            IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes(StringDecoder2.decode("")));
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(StringDecoder2.decode("")), StringDecoder2.decode(""));
            Cipher cipher = Cipher.getInstance(StringDecoder2.decode(""));
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            // getBytes() here and new String(original) in decrypt both use the platform default
            // charset, so a round trip matches only under the same default.
            byte[] encrypted = cipher.doFinal(data.getBytes());
            return android.util.Base64.encodeToString(encrypted, android.util.Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure becomes an unchecked exception whose message ends with the cause's
            // message.
            throw new RuntimeException(StringDecoder2.decode("") + e.getMessage());
        }
    }

    public static String encryptDefault(String data) {
        return encrypt(KEY, IV, data);
    }

    public static String decrypt(String key, String iv, String encryptedText) {
        try {
            IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes(StringDecoder2.decode("")));
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(StringDecoder2.decode("")), StringDecoder2.decode(""));
            Cipher cipher = Cipher.getInstance(StringDecoder2.decode(""));
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            byte[] original = cipher.doFinal(android.util.Base64.decode(encryptedText, android.util.Base64.NO_WRAP));
            return new String(original);
        } catch (Exception e) {
            throw new RuntimeException(StringDecoder2.decode(""));
        }
    }

    public static String decryptDefault(String encryptedText) {
        return decrypt(KEY, IV, encryptedText);
    }

}
