package unnamed;

// Kotlin StringCompanionObject under the name StringCompanion: the receiver of String.format(...) calls.
public final class StringCompanion {
    public static final StringCompanion INSTANCE = new StringCompanion();

    private StringCompanion() {
    }
}
