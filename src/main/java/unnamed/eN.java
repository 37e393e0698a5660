package unnamed;

// Kotlin Intrinsics under the obfuscated name eN (Intrinsics holds the obfuscated names too).
public final class eN extends Intrinsics {
    private eN() {
    }
}
