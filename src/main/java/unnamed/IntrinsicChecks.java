package unnamed;

// Kotlin Intrinsics under the name IntrinsicChecks.
public final class IntrinsicChecks extends Intrinsics {
    private IntrinsicChecks() {
    }
}
