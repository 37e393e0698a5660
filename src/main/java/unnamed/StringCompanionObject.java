package unnamed;

// Kotlin StringCompanionObject under the name StringCompanionObject: the receiver of String.format(...) calls.
public final class StringCompanionObject {
    public static final StringCompanionObject INSTANCE = new StringCompanionObject();

    private StringCompanionObject() {
    }
}
