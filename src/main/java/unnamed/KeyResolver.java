package unnamed;

/**
 * One of the app's hidden-string readers. They stay hidden here: the call returns its argument
 * unchanged.
 */
public final class KeyResolver {
    private KeyResolver() {
    }

    public static String resolve(String value) {
        return value;
    }
}
