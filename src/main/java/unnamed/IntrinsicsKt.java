package unnamed;

// Kotlin coroutine intrinsics under the name IntrinsicsKt: the COROUTINE_SUSPENDED marker.
public final class IntrinsicsKt {
    private IntrinsicsKt() {
    }

    public static Object getSentinel() {
        return EmptyValue.INSTANCE;
    }

    public static Object getCOROUTINE_SUSPENDED() {
        return EmptyValue.INSTANCE;
    }
}
