package unnamed;

// kotlinx JobSupportKt under the obfuscated name QQ_K: b_N0 unboxes a job's state to its value.
public final class QQ_K {
    private QQ_K() {
    }

    public static Object b_N0(Object state) {
        return StateSymbols.unwrapNullable(state);
    }
}
