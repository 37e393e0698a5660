package unnamed;

/**
 * The app's hidden strings under the name l9P_N. They stay hidden: each call returns its argument unchanged.
 */
public final class l9P_N {
    private l9P_N() {
    }

    public static String v1uBHa_y(String value) {
        return value;
    }
}
