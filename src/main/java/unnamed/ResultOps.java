package unnamed;

// Kotlin ResultKt under the name ResultOps (see ResultKt2).
public final class ResultOps {
    private ResultOps() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt2.throwOnFailure(result);
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt2.createFailure(exception);
    }
}
