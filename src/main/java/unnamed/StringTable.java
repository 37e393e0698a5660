/*
 * Singleton holding a fixed table of decoded string pairs, looked up by key with an empty-string
 * fallback, plus checks for all-ASCII-digit strings and for a decoded regular expression.
 * lookupDefault is a static entry point that can take the key from RewardTaskManager's current
 * token state instead.
 */
package unnamed;

import java.util.Map;
import java.util.regex.Pattern;

public final class StringTable {
    /** Singleton accessor. */
    public static final StringTable instance = new StringTable();

    private static final Map<String, String> TABLE = MapUtils.mapOf(
        Pairs.of(StringDecoder2.decode(""), StringDecoder2.decode("")),
        Pairs.of(StringDecoder2.decode(""), StringDecoder2.decode("")),
        Pairs.of(StringDecoder2.decode(""), StringDecoder2.decode("")),
        Pairs.of(StringDecoder2.decode(""), StringDecoder2.decode("")),
        Pairs.of(StringDecoder2.decode(""), StringDecoder2.decode("")),
        Pairs.of(StringDecoder2.decode(""), StringDecoder2.decode("")),
        Pairs.of(StringDecoder2.decode(""), StringDecoder2.decode("")),
        Pairs.of(StringDecoder2.decode(""), StringDecoder2.decode("")),
        Pairs.of(StringDecoder2.decode(""), StringDecoder2.decode("")),
        Pairs.of(StringDecoder2.decode(""), StringDecoder2.decode("")),
        Pairs.of(StringDecoder2.decode(""), StringDecoder2.decode("")),
        Pairs.of(StringDecoder2.decode(""), StringDecoder2.decode("")),
        Pairs.of(StringDecoder2.decode(""), StringDecoder2.decode("")),
        Pairs.of(StringDecoder2.decode(""), StringDecoder2.decode("")),
        Pairs.of(StringDecoder2.decode(""), StringDecoder2.decode("")),
        Pairs.of(StringDecoder2.decode(""), StringDecoder2.decode(""))
    );

    private StringTable() {}

    public String lookup(String key) {
        String value = TABLE.get(key);
        // Missing keys, and keys mapped to null, return "" instead of null.
        return value == null ? "" : value;
    }

    public boolean isNumeric(String input) {
        if (input.length() == 0) return false;
        for (int i = 0, n = input.length(); i < n; i++) {
            char c = input.charAt(i);
            // ':' is the character after '9', so this accepts exactly '0' to '9': "123" passes,
            // while "-1", "1.5" and non-ASCII digits fail.
            if (!('0' <= c && c < ':')) {
                return false;
            }
        }
        return true;
    }

    public boolean matchesPattern(String input) {
        // The pattern is compiled on every call, and matches() requires the whole input to match,
        // not just part of it.
        return Pattern.compile(StringDecoder2.decode("")).matcher(input).matches();
    }

    public boolean isDigits(String input) {
        if (input.length() == 0) return false;
        for (int i = 0, n = input.length(); i < n; i++) {
            char c = input.charAt(i);
            if (!('0' <= c && c < ':')) {
                return false;
            }
        }
        return true;
    }

    /**
     * dummy is ignored and only bit 0 of mask is read: mask 1 swaps in the token state's key,
     * while 0 or 2 keep the given key.
     */
    public static String lookupDefault(StringTable tbl, String key, int mask, Object dummy) {
        // Bit 0 of the mask means the key was omitted and the current token state's key is used.
        if ((mask & 1) != 0) {
            key = RewardTaskManager.INSTANCE.getTokenState().getKey();
        }
        return tbl.lookup(key);
    }
}
