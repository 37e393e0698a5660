package unnamed;

// Kotlin coroutine intrinsics under the name CoroutineIntrinsics: the COROUTINE_SUSPENDED marker.
public final class CoroutineIntrinsics {
    private CoroutineIntrinsics() {
    }

    public static Object getSentinel() {
        return EmptyValue.INSTANCE;
    }

    public static Object getCOROUTINE_SUSPENDED() {
        return EmptyValue.INSTANCE;
    }
}
