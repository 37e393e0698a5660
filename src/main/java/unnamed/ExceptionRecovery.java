package unnamed;

// kotlinx recoverResult under the name ExceptionRecovery: a finished job's state as the Result its
// caller resumes with (a failure for a HandledThrowable, else the value).
final class ExceptionRecovery {
    private ExceptionRecovery() {
    }

    public static Object recoverStackFrame(Object state, Continuation<?> continuation) {
        if (state instanceof HandledThrowable) {
            return ResultKt.createFailure(((HandledThrowable) state).exception);
        }
        return state;
    }
}
