package unnamed;

import java.io.IOException;

// Kotlin StringsKt under its own name ($default forms: the int mask marks the arguments left at
// their default); the helpers are StringUtilsKt's.
public final class StringsKt {
    private StringsKt() {
    }

    public static boolean startsWith$default(String text, String prefix, boolean ignoreCase, int mask, Object marker) {
        return StringOps.startsWith(text, prefix, ignoreCase, mask, marker);
    }

    public static boolean endsWith$default(String text, String suffix, boolean ignoreCase, int mask, Object marker) {
        return StringOps.endsWith(text, suffix, ignoreCase, mask, marker);
    }

    // contains$default
    public static boolean containsDefault(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        return BaseWidget.contains(text, other, ignoreCase, mask, marker);
    }

    public static int indexOf$default(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return BaseWidget.indexOf(text, string, startIndex, ignoreCase, mask, marker);
    }

    public static void appendElement(Appendable appendable, Object element, Transform transform) throws IOException {
        TextAppender.appendElement(appendable, element, transform);
    }
}
