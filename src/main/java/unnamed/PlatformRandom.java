package unnamed;

// Kotlin PlatformImplementations under the name PlatformRandom: the one instance of
// ThrowableSuppressor, with the names RandomSource and ThrowableUtil call it by.
public final class PlatformRandom extends ThrowableSuppressor {
    public static final PlatformRandom INSTANCE = new PlatformRandom();

    private PlatformRandom() {
    }

    public RandomSource getDefaultRandomSource() {
        return createSink();
    }

    public void addSuppressed(Throwable target, Throwable cause) {
        addSuppressedSafely(target, cause);
    }
}
