package unnamed;

// Kotlin Intrinsics under the name AppUtils (checkNotNullParameter and the others; equal = areEqual).
public final class AppUtils extends Intrinsics {
    private AppUtils() {
    }

    public static boolean equal(Object first, Object second) {
        return areEqual(first, second);
    }
}
