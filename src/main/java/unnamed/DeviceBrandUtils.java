/*
 * Checks whether the running device's reported manufacturer equals one fixed decoded name, for
 * callers inside the same library group.
 */
package unnamed;

import android.os.Build;

import androidx.annotation.RestrictTo;

import java.util.Locale;

/**
 * ROM tools
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class DeviceBrandUtils {

    private static final String romPrefix = StringDecoder2.decode("");

    private static final String romVersionKey = StringDecoder2.decode("");

    private static final String targetManufacturer = StringDecoder2.decode("");

    public static boolean isTargetManufacturer() {
        // The English locale keeps lower-casing the same whatever the device's default locale is.
        String manufacturer = Build.MANUFACTURER.toLowerCase(Locale.ENGLISH);
        return manufacturer.equals(targetManufacturer);
    }
}
