package unnamed;

// Kotlin Intrinsics under the name IntrinsicChecks (Intrinsics holds the obfuscated names too).
public final class IntrinsicChecks extends Intrinsics {
    private IntrinsicChecks() {
    }
}
