/*
 * Static helpers that check an input string and a key, pass them to AesCrypto, and log and return
 * null when either one is empty or when the AesCrypto call yields nothing usable. Each method
 * picks a log tag and message in its branches and shares one logging call at the end, so every
 * failure path reaches AdLogger.log exactly once before returning null.
 */
package sg.bigo.ads.controller.crypto;

import android.text.TextUtils;
import android.webkit.ValueCallback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.common.utils.AesCrypto;

import unnamed.StringDecoder;

public class CipherHelper {

    private static final String logTag = "";

    public CipherHelper() {
    }

    @Nullable
    public static String encrypt(@Nullable String input, @NonNull String key) {
        String tag;
        String message;
        if (TextUtils.isEmpty(input)) {
            tag = logTag;
            message = "";
        } else {
            if (!TextUtils.isEmpty(key)) {
                // Here the result of AesCrypto.encryptString is returned as it is, without the
                // empty check that the two other methods apply.
                String result = AesCrypto.encryptString(input, key);
                AdLogger.print(0, 3, logTag, StringDecoder.decode("") + input + StringDecoder.decode("") + result);
                return result;
            }
            tag = logTag;
            message = "";
        }
        AdLogger.log(0, tag, StringDecoder.decode(message));
        return null;
    }

    @Nullable
    public static String encryptWithCallback(@NonNull String input, @NonNull String key, ValueCallback<Exception> callback) {
        String tag;
        String message;
        if (TextUtils.isEmpty(input)) {
            tag = logTag;
            message = "";
        } else if (TextUtils.isEmpty(key)) {
            tag = logTag;
            message = "";
        } else {
            // The input and callback are passed to AesCrypto.decryptText; a null or empty result
            // counts as failure and falls through to the log call.
            String result = AesCrypto.decryptText(input, key, callback);
            if (!TextUtils.isEmpty(result)) {
                return result;
            }
            tag = logTag;
            message = "";
        }
        AdLogger.log(0, tag, StringDecoder.decode(message));
        return null;
    }

    @Nullable
    public static byte[] encryptBytes(@NonNull String input, @NonNull String key) {
        String tag;
        String message;
        if (TextUtils.isEmpty(input)) {
            tag = logTag;
            message = "";
        } else if (TextUtils.isEmpty(key)) {
            tag = logTag;
            message = "";
        } else {
            // AesCrypto.decryptHex gets a null callback here, so this method sees failure only as
            // a null return.
            byte[] bytes = AesCrypto.decryptHex(input, key, null);
            if (bytes != null) {
                return bytes;
            }
            tag = logTag;
            message = "";
        }
        AdLogger.log(0, tag, StringDecoder.decode(message));
        return null;
    }
}
