package unnamed;

/** A video ad that plays on its own, outside any content. */
public final class EmptyPayload implements PayloadTarget {
    public static final EmptyPayload EMPTY = new EmptyPayload();

    private EmptyPayload() {
    }

    @Override
    public String toString() {
        return "standalone";
    }
}
