package unnamed;

// Kotlin Intrinsics under the name KtChecks (see Intrinsics).
public final class KtChecks extends Intrinsics {
    private KtChecks() {
    }
}
