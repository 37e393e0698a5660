/*
 * Builds one Regex at class load, in the static initializer, by joining decoded fragments around
 * two reused pieces, and publishes it as PATTERN.
 */
package unnamed;

final class PatternHolder {
    public static final PatternHolder INSTANCE = new PatternHolder();
    public static final Regex PATTERN;

    private PatternHolder() {
    }

    static {
        String first = StringDecoder2.decode("");
        String second = StringDecoder2.decode("");
        String prefixedFirst = StringDecoder2.decode("") + first;
        // Repeats second three times between decoded fragments and ends with a literal closing
        // parenthesis.
        String secondGroup = StringDecoder2.decode("") + second + StringDecoder2.decode("") + second
                + StringDecoder2.decode("") + second + ")";
        // The pieces are wrapped in literal parentheses; first appears four times directly,
        // prefixedFirst twice and secondGroup once.
        String body = "(" + first + StringDecoder2.decode("") + first + StringDecoder2.decode("") + prefixedFirst
                + StringDecoder2.decode("") + first + StringDecoder2.decode("") + prefixedFirst + StringDecoder2.decode("") + secondGroup
                + StringDecoder2.decode("") + first + ")";
        String full = StringDecoder2.decode("") + body
                + StringDecoder2.decode("");
        PATTERN = new Regex(full);
    }
}
