package unnamed;

// Kotlin StringsKt facade under the obfuscated name Oy37_EG1 ($default forms: the int mask marks the
// arguments left at their default): I59_ = startsWith, b_N0 = endsWith, e69_4 = contains,
// TJY_ = indexOf, w_3 = replace.
public final class Oy37_EG1 {
    private Oy37_EG1() {
    }

    public static boolean I59_(String text, String prefix, boolean ignoreCase, int mask, Object marker) {
        return StringOps.startsWith(text, prefix, ignoreCase, mask, marker);
    }

    public static boolean b_N0(String text, String suffix, boolean ignoreCase, int mask, Object marker) {
        return StringOps.endsWith(text, suffix, ignoreCase, mask, marker);
    }

    public static boolean e69_4(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        return BaseWidget.contains(text, other, ignoreCase, mask, marker);
    }

    public static int TJY_(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return BaseWidget.indexOf(text, string, startIndex, ignoreCase, mask, marker);
    }

    public static String w_3(String text, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        return StringOps.replaceWith(text, oldValue, newValue, ignoreCase, mask, marker);
    }
}
