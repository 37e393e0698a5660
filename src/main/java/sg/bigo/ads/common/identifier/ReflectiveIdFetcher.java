/*
 * Reads an identifier and a flag by reflection: it loads a class by name, calls a static factory
 * that takes a Context to get a provider, and invokes two no-argument methods on that provider.
 */
package sg.bigo.ads.common.identifier;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Method;

import sg.bigo.ads.common.ExpiringEntry;

import unnamed.StringDecoder2;

final class ReflectiveIdFetcher {

    @Nullable
    public static ExpiringEntry fetchFromProvider(@NonNull Context context) {
        try {
            Class<?> providerClass = Class.forName(StringDecoder2.decode(""));
            Method getInstance = providerClass.getMethod(StringDecoder2.decode(""), Context.class);
            Object provider = getInstance.invoke(null, context);
            Method isLimitAdTracking = provider.getClass().getMethod(StringDecoder2.decode(""));
            Boolean isLat = (Boolean) isLimitAdTracking.invoke(provider);
            Method getId = provider.getClass().getMethod(StringDecoder2.decode(""));
            String id = (String) getId.invoke(provider);
            if (id != null && isLat != null) {
                return new ExpiringEntry(id, isLat);
            }
        } catch (Exception e) {
        }
        // Any failure falls through to this null, from a missing class or method to a failed cast
        // or invocation, and so do null results.
        return null;
    }
}
