package unnamed;

/** How a view relates to an ad view being measured. */
public final class ImpressionType {
    public static final int NONE = 0;
    public static final int ANCESTOR = 1;
    public static final int DESCENDANT = 2;

    private ImpressionType() {
    }
}
