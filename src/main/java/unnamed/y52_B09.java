package unnamed;

// Kotlin StringCompanionObject under the obfuscated name y52_B09: v1uBHa_y is its INSTANCE.
public final class y52_B09 {
    public static final StringCompanionObject v1uBHa_y = StringCompanionObject.INSTANCE;

    private y52_B09() {
    }
}
