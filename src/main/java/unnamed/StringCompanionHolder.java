package unnamed;

// Kotlin StringCompanionObject's INSTANCE (the receiver of String.format(...) calls).
public final class StringCompanionHolder {
    public static final StringCompanionObject INSTANCE = StringCompanionObject.INSTANCE;

    private StringCompanionHolder() {
    }
}
