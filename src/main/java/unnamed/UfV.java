package unnamed;

// Kotlin coroutine intrinsics under the obfuscated name UfV: g_3ahy0a() is COROUTINE_SUSPENDED.
public final class UfV {
    private UfV() {
    }

    public static Object g_3ahy0a() {
        return EmptyValue.INSTANCE;
    }
}
