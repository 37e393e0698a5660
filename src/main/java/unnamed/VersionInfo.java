package unnamed;

import androidx.annotation.Nullable;

public final class VersionInfo {

    // Returns null when the version class is not available at runtime.
    @Nullable
    public static String describeVersion() {
        String version;
        try {
            version = Version.ZERO.toString();
        } catch (NoClassDefFoundError unused) {
            version = null;
        }
        return version;
    }
}
