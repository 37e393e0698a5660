package unnamed;

// Kotlin ExceptionsKt.addSuppressed under the name ExceptionSupport.
final class ExceptionSupport {
    private ExceptionSupport() {
    }

    static void addSuppressed(Throwable target, Throwable exception) {
        if (target != exception) {
            target.addSuppressed(exception);
        }
    }
}
