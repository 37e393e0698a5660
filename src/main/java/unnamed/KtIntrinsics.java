package unnamed;

// Kotlin Intrinsics under the name KtIntrinsics (see Intrinsics).
public final class KtIntrinsics extends Intrinsics {
    private KtIntrinsics() {
    }
}
