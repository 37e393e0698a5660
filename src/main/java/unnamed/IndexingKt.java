package unnamed;

/**
 * One of the app's hidden-string readers. They stay hidden here: the call returns its argument
 * unchanged.
 */
public final class IndexingKt {
    private IndexingKt() {
    }

    public static String decodeMapItemFromBooleanArray(String value) {
        return value;
    }
}
