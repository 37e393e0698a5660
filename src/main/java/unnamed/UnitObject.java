package unnamed;

// Kotlin Unit under the name UnitObject (see Sentinel).
public final class UnitObject extends Sentinel {
    public static final UnitObject instance = new UnitObject();
    public static final UnitObject INSTANCE = instance;

    private UnitObject() {
    }
}
