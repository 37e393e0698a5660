package unnamed;

// Kotlin StringsKt (StringsJVM part) under the name StringOps: blank check, prefix/suffix tests, replace.
// The int mask of the $default forms marks the arguments left at their default (ignoreCase = false).
final class StringOps {
    private StringOps() {
    }

    public static boolean isBlank(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!BaseWidget.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase, int mask, Object marker) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        return ignoreCase ? text.regionMatches(true, 0, prefix, 0, prefix.length()) : text.startsWith(prefix);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase, int mask, Object marker) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        return ignoreCase
                ? text.regionMatches(true, text.length() - suffix.length(), suffix, 0, suffix.length())
                : text.endsWith(suffix);
    }

    public static String replaceSimple(String text, String oldValue, String newValue, boolean ignoreCase) {
        int occurrence = BaseWidget.indexOf(text, oldValue, 0, ignoreCase, 0, null);
        if (occurrence < 0) {
            return text;
        }
        int oldLength = oldValue.length();
        int step = Math.max(oldLength, 1);
        StringBuilder sb = new StringBuilder(text.length());
        int i = 0;
        do {
            sb.append(text, i, occurrence).append(newValue);
            i = occurrence + oldLength;
            if (occurrence >= text.length()) {
                break;
            }
            occurrence = BaseWidget.indexOf(text, oldValue, occurrence + step, ignoreCase, 0, null);
        } while (occurrence > 0);
        return sb.append(text, i, text.length()).toString();
    }

    public static String replaceWith(String text, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return replaceSimple(text, oldValue, newValue, ignoreCase);
    }

    public static String replaceOnce(String text, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        int index = BaseWidget.indexOf(text, oldValue, 0, ignoreCase, 0, null);
        return index < 0 ? text : text.substring(0, index) + newValue + text.substring(index + oldValue.length());
    }
}
