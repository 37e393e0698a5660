package unnamed;

/**
 * The app's hidden strings under the name StringCodec. They stay hidden: each call returns its argument unchanged.
 */
public final class StringCodec {
    private StringCodec() {
    }

    public static String decode(String value) {
        return value;
    }
}
