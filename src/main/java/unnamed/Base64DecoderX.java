package unnamed;

/**
 * The app's hidden strings under the name Base64DecoderX. They stay hidden: each call returns its argument unchanged.
 */
public final class Base64DecoderX {
    private Base64DecoderX() {
    }

    public static String decode(String value) {
        return value;
    }
}
