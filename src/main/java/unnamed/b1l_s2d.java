package unnamed;

/**
 * The app's hidden strings under the name b1l_s2d (CrashHandler). They stay hidden: each call returns its argument unchanged.
 */
public final class b1l_s2d {
    private b1l_s2d() {
    }

    public static String v1uBHa_y(String value) {
        return value;
    }
}
