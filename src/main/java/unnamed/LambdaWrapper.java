package unnamed;

// Kotlin coroutine intrinsics under the name LambdaWrapper: the COROUTINE_SUSPENDED marker.
public final class LambdaWrapper {
    private LambdaWrapper() {
    }

    public static Object getSentinel() {
        return EmptyValue.INSTANCE;
    }

    public static Object getCOROUTINE_SUSPENDED() {
        return EmptyValue.INSTANCE;
    }
}
