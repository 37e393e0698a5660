package unnamed;

// Kotlin ResultKt.throwOnFailure under the name ResultChecks (see ResultKt).
public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
