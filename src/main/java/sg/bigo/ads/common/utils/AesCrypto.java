/*
 * Encrypts and decrypts data with a cipher whose algorithm, transformation and charset names come
 * from StringDecoder2. String calls pass text through the charset and through hex via StringUtils,
 * then go to encryptBytes or decryptBytes. Those two build a fresh Cipher on every call with the
 * shared zero IV. Errors are caught rather than thrown, and the decrypt paths also hand the
 * exception to an optional ValueCallback through notifyCallback and log through AdLogger.
 */
package sg.bigo.ads.common.utils;

import android.webkit.ValueCallback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import sg.bigo.ads.common.log.AdLogger;
import unnamed.StringDecoder2;

public final class AesCrypto {
    /**
     * IV shared by every encrypt and decrypt call, so a ciphertext decrypts only with this same IV
     * and the key that produced it.
     */
    private static final byte[] zeroIv = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    // Placeholder: supply the real 16-byte key.
    private static final byte[] defaultKey = new byte[16];

    @Nullable
    public static String encryptString(@NonNull String str, @NonNull String str2) {
        // The key is a hex string decoded to bytes, and the result is hex-encoded ciphertext, or
        // null if the plaintext cannot be turned into bytes.
        return encryptToHex(str, str2);
    }

    @Nullable
    public static String decryptString(@NonNull String str, @NonNull String str2) {
        // No callback is passed, so failures are only logged.
        return decryptText(str, str2, null);
    }

    public static String decryptText(@NonNull String str, @NonNull String str2, @Nullable ValueCallback<Exception> valueCallback) {
        try {
            // Hex-decodes the input and the key, then decrypts; a null here means decryptHex has
            // already reported the error.
            byte[] decrypt = decryptHex(str, str2, valueCallback);
            if (decrypt != null) {
                // The charset name comes from StringDecoder2; an unsupported name throws and is
                // caught below.
                return new String(decrypt, StringDecoder2.decode(""));
            }
            return null;
        } catch (Exception e) {
            // The callback receives the exception before the log call, so a caller can react to a
            // charset failure or any other failure.
            notifyCallback(valueCallback, e);
            AdLogger.log(0, StringDecoder2.decode(""), StringDecoder2.decode("").concat(String.valueOf(str)));
            return null;
        }
    }

    @Nullable
    public static byte[] decryptHex(@NonNull String src, @NonNull String key, @Nullable ValueCallback<Exception> valueCallback) {
        try {
            // Exceptions from either hex decoding, not only from the cipher, are caught below and
            // passed to the callback.
            return decryptBytes(StringUtils.fromHex(src), StringUtils.fromHex(key), valueCallback);
        } catch (Exception e) {
            notifyCallback(valueCallback, e);
            AdLogger.log(0, StringDecoder2.decode(""), StringDecoder2.decode("").concat(String.valueOf(src)));
            return null;
        }
    }

    @Nullable
    public static byte[] encryptWithDefaultKey(byte[] src) {
        // Encrypts raw bytes with the class-wide defaultKey and is the counterpart of
        // decryptWithDefaultKey.
        return encryptBytes(src, defaultKey);
    }

    @Nullable
    public static byte[] decryptWithDefaultKey(byte[] dataBytes) {
        // No callback is available on this path, so cipher errors are only logged.
        return decryptBytes(dataBytes, defaultKey, null);
    }

    @Nullable
    private static String encryptToHex(@NonNull String src, @NonNull String key) {
        try {
            // The plaintext is encoded with a charset named by StringDecoder2, and the key string
            // is hex-decoded before encryption.
            return StringUtils.toHex(encryptBytes(src.getBytes(StringDecoder2.decode("")), StringUtils.fromHex(key)));
        } catch (UnsupportedEncodingException e) {
            // Passing null makes notifyCallback do nothing, so this failure shows only as a null
            // result.
            notifyCallback(null, e);
            return null;
        }
    }

    @Nullable
    private static byte[] encryptBytes(byte[] src, byte[] key) {
        // A null input or a null key returns null without touching the cipher or logging anything.
        if (src != null && key != null) {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, StringDecoder2.decode(""));
            IvParameterSpec ivParameterSpec = new IvParameterSpec(zeroIv);
            try {
                Cipher cipher = Cipher.getInstance(StringDecoder2.decode(""));
                // Mode 1 is Cipher.ENCRYPT_MODE; if the key length does not fit the algorithm,
                // init throws InvalidKeyException.
                cipher.init(1, secretKeySpec, ivParameterSpec);
                return cipher.doFinal(src);
            } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException e) {
                notifyCallback(null, e);
                if (e instanceof NoSuchAlgorithmException) {
                    AdLogger.log(0, StringDecoder2.decode(""), StringDecoder2.decode(""));
                    return src;
                }
                AdLogger.log(0, StringDecoder2.decode(""), StringDecoder2.decode(""));
                return null;
            }
        }
        return null;
    }

    @Nullable
    private static byte[] decryptBytes(byte[] dataBytes, byte[] keyBytes, ValueCallback<Exception> valueCallback) {
        if (dataBytes != null && keyBytes != null) {
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, StringDecoder2.decode(""));
            IvParameterSpec ivParameterSpec = new IvParameterSpec(zeroIv);
            try {
                Cipher cipher = Cipher.getInstance(StringDecoder2.decode(""));
                // Mode 2 is Cipher.DECRYPT_MODE; data or a key that does not fit makes init or
                // doFinal throw, and that is handled below.
                cipher.init(2, secretKeySpec, ivParameterSpec);
                return cipher.doFinal(dataBytes);
            } catch (NoSuchAlgorithmException | InvalidKeyException | InvalidAlgorithmParameterException | NoSuchPaddingException | IllegalBlockSizeException | BadPaddingException e) {
                // Unlike encryptBytes, this passes the exception on to the caller's callback.
                notifyCallback(valueCallback, e);
                AdLogger.log(0, StringDecoder2.decode(""), new StringBuilder(StringDecoder2.decode("")).append(dataBytes.length).append(StringDecoder2.decode("")).append(Arrays.toString(dataBytes)).toString());
                if (e instanceof NoSuchAlgorithmException) {
                    return dataBytes;
                }
                return null;
            }
        }
        return null;
    }

    private static void notifyCallback(ValueCallback<Exception> callback, Exception exception) {
        // Null callbacks are skipped, which lets internal paths pass null.
        if (callback != null) {
            callback.onReceiveValue(exception);
        }
    }
}
