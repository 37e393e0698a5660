package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Encryption of the pay and report API bodies (PayHttpClient, ResponseCallback, ReportUploader): AES with the
 * app's default key (AesCrypto), and RSA with a Base64 X.509 public key for the request signature.
 */
public final class AesCrypto2 {
    private AesCrypto2() {
    }

    public static String encrypt(String data) {
        return AesCrypto.encryptDefault(data);
    }

    public static String decrypt(String data) {
        return AesCrypto.decryptDefault(data);
    }

    public static String encryptRsa(String data, String publicKey) {
        try {
            byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
