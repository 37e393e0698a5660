package unnamed;

// Kotlin Unit under the name Unit (see Sentinel).
public final class Unit extends Sentinel {
    public static final Unit instance = new Unit();
    public static final Unit INSTANCE = instance;

    private Unit() {
    }
}
