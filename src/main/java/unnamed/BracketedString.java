/*
 * Wraps a string for printing between angle brackets: "ab" prints as "<ab>", and null prints as
 * "<null>".
 */
package unnamed;

public final class BracketedString {
    private final String value;

    public BracketedString(String value) {
        this.value = value;
    }

    @Override // java.lang.Object
    public String toString() {
        return '<' + this.value + '>';
    }
}
