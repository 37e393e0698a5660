package unnamed;

// Kotlin COROUTINE_SUSPENDED: what a suspending function returns when it has not finished yet.
public final class EmptyValue {
    public static final EmptyValue INSTANCE = new EmptyValue();

    private EmptyValue() {
    }

    @Override
    public String toString() {
        return "COROUTINE_SUSPENDED";
    }
}
