/*
 * Immutable major.minor.patch version whose three components are packed into one int code at
 * construction. Equality, hashing and ordering all use that code. ZERO is set in the static
 * initializer from VersionProvider.current().
 */
package unnamed;

public final class Version implements Comparable<Version> {
    public static final Version.Companion companion = new Version.Companion((DefaultsMarker)null);
    public static final Version ZERO;
    private final int major;
    private final int minor;
    private final int patch;
    private final int code;

    // Packs the three components into one comparable int; each must lie in 0..255.
    private final int pack(int major, int minor, int patch) {
        if (!(new IntRange2(0, 255).contains(major) && new IntRange2(0, 255).contains(minor) && new IntRange2(0, 255).contains(patch))) {
            String message = StringDecoder2.decode("") + major + "." + minor + "." + patch;
            throw new IllegalArgumentException(message);
        } else {
            // Each component gets 8 bits, so 1.2.3 packs to 65536 + 512 + 3 = 66051 and 1.3.0 to
            // 66304, and minor outranks patch.
            return (major << 16) + (minor << 8) + patch;
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            Version that = other instanceof Version ? (Version)other : null;
            if (that == null) {
                return false;
            } else {
                // Packing is one-to-one within 0..255, so equal codes mean equal components.
                return this.code == that.code;
            }
        }
    }

    public int hashCode() {
        return this.code;
    }

    public String toString() {
        return this.major + "." + this.minor + "." + this.patch;
    }

    public int compareTo(Version other) {
        Intrinsics.checkNotNullParameter(other, StringDecoder2.decode(""));
        // Codes lie between 0 and 16777215, so the subtraction cannot overflow and its sign gives
        // the order.
        return this.code - other.code;
    }

    static {
        ZERO = VersionProvider.current();
    }

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.code = this.pack(major, minor, patch);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultsMarker marker) {
            this();
        }
    }
}
