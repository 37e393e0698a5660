package unnamed;

// Kotlin Unit under the name UnitValue (see Sentinel).
public final class UnitValue extends Sentinel {
    public static final UnitValue instance = new UnitValue();
    public static final UnitValue INSTANCE = instance;

    private UnitValue() {
    }
}
