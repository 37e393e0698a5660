package unnamed;

// The Unit value of the Kotlin runtime copy: the one result of a function that returns nothing.
// Unit, UnitResult, UnitValue and UnitObject are the same value under the other names the code uses.
public class Sentinel {
    public static final Sentinel instance = new Sentinel();
    public static final Sentinel INSTANCE = instance;

    protected Sentinel() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
