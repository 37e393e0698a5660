/*
 * Static CharSequence and String helpers built on two search primitives. indexOf and lastIndexOf
 * hand the work to String's own search when the case matters and the text is a String; otherwise
 * they try each candidate position with regionMatches. contains, lastIndexOfChar and split all
 * search through them, with split looking for the earliest of several delimiters in each round.
 * trimStart and trimEnd drop characters for which isWhitespace holds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

// Link of a Kotlin standard-library facade-class chain (its parts inherit from it): here the StringsKt
// search, split, substring and trim helpers that StringUtilsKt hands on. In the $default forms the int
// mask marks the arguments left at their default (startIndex 0 or lastIndex, ignoreCase false, limit 0).
class BaseWidget {

    /**
     * isSpaceChar also admits characters such as U+00A0 (no-break space), which
     * Character.isWhitespace rejects.
     */
    static boolean isWhitespace(char ch) {
        return Character.isWhitespace(ch) || Character.isSpaceChar(ch);
    }

    private static boolean regionMatches(CharSequence text, int offset, CharSequence other, boolean ignoreCase) {
        // An out-of-range offset returns false instead of reaching String.regionMatches.
        if (offset < 0 || offset + other.length() > text.length()) {
            return false;
        }
        return text.toString().regionMatches(ignoreCase, offset, other.toString(), 0, other.length());
    }

    public static int indexOf(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask, Object marker) {
        if ((mask & 2) != 0) {
            startIndex = 0;
        }
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        // On this fast path String.indexOf treats a negative startIndex as 0 and returns -1 for
        // one past the end.
        if (!ignoreCase && text instanceof String) {
            return ((String) text).indexOf(string, startIndex);
        }
        // The last start tried is the last one where the needle still fits. Example: "abcab"
        // searched for "AB" ignoring case from 1 tries 1, 2 and 3 and matches at 3.
        for (int i = Math.max(startIndex, 0); i <= text.length() - string.length(); i++) {
            if (regionMatches(text, i, string, ignoreCase)) {
                return i;
            }
        }
        return -1;
    }

    public static int lastIndexOf(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask, Object marker) {
        if ((mask & 2) != 0) {
            startIndex = text.length() - 1;
        }
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        if (!ignoreCase && text instanceof String) {
            return ((String) text).lastIndexOf(string, startIndex);
        }
        // The scan starts no later than length minus the needle length. Example: "abcab" searched
        // for "b" from 4 starts at min(4, 4) = 4 and matches there.
        for (int i = Math.min(startIndex, text.length() - string.length()); i >= 0; i--) {
            if (regionMatches(text, i, string, ignoreCase)) {
                return i;
            }
        }
        return -1;
    }

    public static int lastIndexOfChar(CharSequence text, char ch, int startIndex, boolean ignoreCase, int mask, Object marker) {
        if ((mask & 2) != 0) {
            startIndex = text.length() - 1;
        }
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        // Passes mask 0 so that the values already resolved above are used as they are.
        return lastIndexOf(text, String.valueOf(ch), startIndex, ignoreCase, 0, null);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        return indexOf(text, other.toString(), 0, ignoreCase, 0, null) >= 0;
    }

    /**
     * Keeps the first delimiter and replaces everything after it: "key=old" with "=" and "new"
     * gives "key=new". Text without the delimiter comes back unchanged.
     */
    public static String replaceAfter(String text, String delimiter, String replacement, int mask, Object marker) {
        int index = text.indexOf(delimiter);
        if (index == -1) {
            return text;
        }
        return text.substring(0, index + delimiter.length()) + replacement;
    }

    public static String replaceLiteral(String text, String oldValue, String newValue, int mask, Object marker) {
        return StringOps.replaceSimple(text, oldValue, newValue, false);
    }

    /**
     * Splits at the first occurrence: "a.b.c" with '.' gives "b.c" here and "a" from
     * substringBeforeChar.
     */
    public static String substringAfterChar(String text, char delimiter, String missingDelimiterValue, int mask, Object marker) {
        if ((mask & 2) != 0) {
            missingDelimiterValue = text;
        }
        int index = text.indexOf(delimiter);
        return index == -1 ? missingDelimiterValue : text.substring(index + 1);
    }

    public static String substringBeforeChar(String text, char delimiter, String missingDelimiterValue, int mask, Object marker) {
        if ((mask & 2) != 0) {
            missingDelimiterValue = text;
        }
        int index = text.indexOf(delimiter);
        return index == -1 ? missingDelimiterValue : text.substring(0, index);
    }

    public static List<String> split(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        if ((mask & 4) != 0) {
            limit = 0;
        }
        // A limit of 0 means no limit; a negative limit is rejected.
        if (limit < 0) {
            throw new IllegalArgumentException("Limit must be non-negative, but was " + limit);
        }
        List<String> result = new ArrayList<>();
        int currentStart = 0;
        int searchFrom = 0;
        // A limit of n allows at most n-1 cuts, so there are at most n parts. Example: "a,b,c"
        // with limit 2 gives ["a", "b,c"].
        while (limit == 0 || result.size() < limit - 1) {
            int found = -1;
            int foundLength = 0;
            // The earliest position wins. On a tie the delimiter that comes first in the array is
            // kept, because the comparison is strictly less.
            for (String delimiter : delimiters) {
                int at = searchFrom > text.length() ? -1 : indexOf(text, delimiter, searchFrom, ignoreCase, 0, null);
                if (at >= 0 && (found < 0 || at < found)) {
                    found = at;
                    foundLength = delimiter.length();
                }
            }
            if (found < 0) {
                break;
            }
            result.add(text.subSequence(currentStart, found).toString());
            currentStart = found + foundLength;
            // After an empty delimiter the search moves one character on, so it does not match the
            // same spot again. "ab" split by "" gives ["", "a", "b", ""].
            searchFrom = currentStart + (foundLength == 0 ? 1 : 0);
        }
        // The remainder is always added, so empty text gives [""].
        result.add(text.subSequence(currentStart, text.length()).toString());
        return result;
    }

    public static CharSequence trimStart(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!isWhitespace(text.charAt(i))) {
                return text.subSequence(i, text.length());
            }
        }
        // Empty or all-whitespace text gives "".
        return "";
    }

    public static CharSequence trimEnd(CharSequence text) {
        for (int i = text.length() - 1; i >= 0; i--) {
            if (!isWhitespace(text.charAt(i))) {
                return text.subSequence(0, i + 1);
            }
        }
        return "";
    }
}
