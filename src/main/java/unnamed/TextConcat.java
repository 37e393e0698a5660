package unnamed;

// Kotlin Intrinsics.stringPlus under the name TextConcat.
public final class TextConcat {
    private TextConcat() {
    }

    public static String concat(String self, Object other) {
        return Intrinsics.stringPlus(self, other);
    }
}
