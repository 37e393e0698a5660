package unnamed;

// Kotlin Unit under the name Ir7X9_X7 (see Sentinel).
public final class Ir7X9_X7 extends Sentinel {
    public static final Ir7X9_X7 v1uBHa_y = new Ir7X9_X7();
    public static final Ir7X9_X7 instance = v1uBHa_y;
    public static final Ir7X9_X7 INSTANCE = v1uBHa_y;

    private Ir7X9_X7() {
    }
}
