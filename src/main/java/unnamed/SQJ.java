package unnamed;

// Kotlin UNINITIALIZED_VALUE under the obfuscated name SQJ: what a lazy value holds before its first use.
public final class SQJ {
    public static final SQJ v1uBHa_y = new SQJ();

    private SQJ() {
    }
}
