package unnamed;

// Kotlin UNINITIALIZED_VALUE: what a lazy value holds before its first use.
public final class UninitializedValue {
    public static final UninitializedValue INSTANCE = new UninitializedValue();

    private UninitializedValue() {
    }
}
