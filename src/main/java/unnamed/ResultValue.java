package unnamed;

// Kotlin Result under the name ResultValue (see Result): of(value) is constructorImpl.
public final class ResultValue {
    public static final Companion Companion = new Companion();

    private ResultValue() {
    }

    public static Object of(Object value) {
        return value;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
