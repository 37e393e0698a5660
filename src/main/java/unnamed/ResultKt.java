package unnamed;

// Kotlin ResultKt under the name ResultKt (see ResultKt2).
public final class ResultKt {
    private ResultKt() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt2.throwOnFailure(result);
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt2.createFailure(exception);
    }
}
