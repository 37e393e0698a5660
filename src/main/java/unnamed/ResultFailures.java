package unnamed;

// Kotlin ResultKt.createFailure under the name ResultFailures (see ResultKt2).
public final class ResultFailures {
    private ResultFailures() {
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt2.createFailure(exception);
    }
}
