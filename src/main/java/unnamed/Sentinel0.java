package unnamed;

// Kotlin Unit under the name Sentinel0 (see Sentinel).
public final class Sentinel0 extends Sentinel {
    public static final Sentinel0 instance = new Sentinel0();
    public static final Sentinel0 INSTANCE = instance;

    private Sentinel0() {
    }
}
