/*
 * Reads an entire InputStream into memory in 1024-byte chunks and decodes it as text using the
 * named charset, or a fallback charset name when none is given.
 */
package unnamed;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {
    public static String readStreamToString(InputStream inputStream, String str) throws IOException {
        if (inputStream == null) {
            // A null stream gives an empty string, not null.
            return "";
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            try {
                byte[] bArr = new byte[1024];
                while (true) {
                    int read = inputStream.read(bArr);
                    // The loop ends at end of stream (-1) and also on a 0-byte read.
                    if (read <= 0) {
                        break;
                    }
                    byteArrayOutputStream.write(bArr, 0, read);
                }
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                if (TextUtils.isEmpty(str)) {
                    str = StringFog.decrypt("");
                }
                // An unknown charset name throws here and is caught below, so the method returns
                // null instead of propagating the error.
                return new String(byteArray, str);
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure while reading or decoding gives null, unlike the empty string
                // returned for a null stream.
                return null;
            }
        } finally {
            // Closes the input even after a failure; the IOException the method declares can only
            // come from these close calls.
            inputStream.close();
            byteArrayOutputStream.close();
        }
    }
}
