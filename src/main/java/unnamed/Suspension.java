package unnamed;

// Kotlin coroutine intrinsics under the name Suspension: the COROUTINE_SUSPENDED marker.
public final class Suspension {
    private Suspension() {
    }

    public static Object getSentinel() {
        return EmptyValue.INSTANCE;
    }

    public static Object getCOROUTINE_SUSPENDED() {
        return EmptyValue.INSTANCE;
    }
}
