package unnamed;

// Kotlin StringsKt facade under the name StringDefaults ($default forms: the int mask marks the
// arguments left at their default).
public final class StringDefaults {
    private StringDefaults() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase, int mask, Object marker) {
        return StringOps.startsWith(text, prefix, ignoreCase, mask, marker);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase, int mask, Object marker) {
        return StringOps.endsWith(text, suffix, ignoreCase, mask, marker);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        return BaseWidget.contains(text, other, ignoreCase, mask, marker);
    }

    public static int indexOf(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return BaseWidget.indexOf(text, string, startIndex, ignoreCase, mask, marker);
    }

    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        return StringOps.replaceWith(text, oldValue, newValue, ignoreCase, mask, marker);
    }
}
