/*
 * Fetches an identifier string by reflection on a class loaded by name and keeps the result in
 * static fields. A non-empty result is cached and returned from then on. Any exception during the
 * lookup stops all later attempts and leaves the cached value empty.
 */
package sg.bigo.ads.common.identity;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.lang.reflect.Method;

import unnamed.StringDecoder2;

public final class IdProvider {
    private static String cachedId = "";
    private static boolean lookupEnabled = true;

    // Resolves the identifier reflectively; a failed lookup disables further attempts.
    @NonNull
    public static String getIdentifier(@NonNull Context context) {
        // Returns at once if a value is already cached or an earlier attempt threw.
        if (!TextUtils.isEmpty(cachedId) || !lookupEnabled) {
            return cachedId;
        }

        try {
            Class<?> clientClass = Class.forName(StringDecoder2.decode(""));
            // The no-argument method is invoked with a null receiver, so it is a static getter for
            // the client object.
            Object client = clientClass.getMethod(StringDecoder2.decode("")).invoke(null);
            Method getIdMethod = clientClass.getMethod(StringDecoder2.decode(""), Context.class);
            Object result = getIdMethod.invoke(client, context);

            // A result that is not a String leaves the cache empty with lookup still enabled, so
            // the next call tries again.
            if (result instanceof String) {
                cachedId = (String) result;
            }
        } catch (Exception e) {
            lookupEnabled = false;
        }
        return cachedId;
    }
}
