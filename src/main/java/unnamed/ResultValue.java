package unnamed;

// Kotlin Result under the name ResultValue (see Result): of(value) is constructorImpl.
public final class ResultValue {
    private ResultValue() {
    }

    public static Object of(Object value) {
        return value;
    }
}
