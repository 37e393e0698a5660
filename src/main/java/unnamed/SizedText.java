/*
 * Immutable pair of a float size and a non-null text.
 */
package unnamed;

public final class SizedText extends ParamsHolder {
    private final float size;
    private final String text;

    public final float getSize() {
        return this.size;
    }

    public final String getText() {
        return this.text;
    }

    public SizedText(float size, String text) {
        super();
        // Null text is rejected before any field is assigned.
        NullChecks.checkParameterIsNotNull(text, Strings2.decode(""));
        this.size = size;
        this.text = text;
    }
}
