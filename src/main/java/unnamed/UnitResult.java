package unnamed;

// Kotlin Unit under the name UnitResult (see Sentinel).
public final class UnitResult extends Sentinel {
    public static final UnitResult instance = new UnitResult();
    public static final UnitResult INSTANCE = instance;

    private UnitResult() {
    }
}
