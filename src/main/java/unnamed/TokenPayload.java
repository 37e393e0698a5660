package unnamed;

/**
 * One more reader of the app's hidden strings. They stay hidden here: it returns its argument unchanged.
 */
public final class TokenPayload {
    private TokenPayload() {
    }

    public static String decode(String value) {
        return value;
    }
}
