/*
 * Static string and number helpers, each of which passes its arguments unchanged to StringOps,
 * BaseWidget, TextAppender, NumberParser2 or NumberParser; lastIndexOf$default is the exception
 * and goes through lastIndexOf. No method adds checks or logic, so behavior on null, empty or
 * out-of-range input is whatever the target method does. The mask and marker parameters are passed
 * straight through without being read here.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class StringUtilsKt extends StringUtilsBase {
    /**
     * Holds no state; every member is static, so an instance is never needed to use them.
     */
    public StringUtilsKt() {
    }

    /**
     * Declares IOException because appending to an Appendable can throw it; appendElement receives
     * the same three arguments.
     */
    public static void appendTo(Appendable $this$appendTo, Object element, Transform transform) throws IOException {
        TextAppender.appendElement($this$appendTo, element, transform);
    }

    public static String replaceAfter(String $this$replaceAfter, String delimiter, String replacement, int mask, Object marker) {
        return BaseWidget.replaceAfter($this$replaceAfter, delimiter, replacement, mask, marker);
    }

    public static boolean isBlank(CharSequence $this$isBlank) {
        return StringOps.isBlank($this$isBlank);
    }

    public static int lastIndexOfChar(CharSequence $this$lastIndexOfChar, char ch, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return BaseWidget.lastIndexOfChar($this$lastIndexOfChar, ch, startIndex, ignoreCase, mask, marker);
    }

    public static String substringAfterChar(String $this$substringAfterChar, char delimiter, String missingDelimiterValue, int mask, Object marker) {
        return BaseWidget.substringAfterChar($this$substringAfterChar, delimiter, missingDelimiterValue, mask, marker);
    }

    /**
     * Returns a raw List, so the element type is unchecked and callers must cast whatever
     * BaseWidget.split produces.
     */
    public static List split(CharSequence $this$split, String[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
        return BaseWidget.split($this$split, delimiters, ignoreCase, limit, mask, marker);
    }

    public static boolean startsWith(String $this$startsWith, String prefix, boolean ignoreCase, int mask, Object marker) {
        return StringOps.startsWith($this$startsWith, prefix, ignoreCase, mask, marker);
    }

    /**
     * Returns CharSequence, so passing a String gives back a value typed as CharSequence; trimEnd
     * has the same return type.
     */
    public static CharSequence trimStart(CharSequence $this$trimStart) {
        return BaseWidget.trimStart($this$trimStart);
    }

    /**
     * Takes no mask or marker, unlike replaceWith and replaceOnce, and sends four arguments to
     * StringOps.replaceSimple.
     */
    public static String replaceSimple(String $this$replaceSimple, String oldValue, String newValue, boolean ignoreCase) {
        return StringOps.replaceSimple($this$replaceSimple, oldValue, newValue, ignoreCase);
    }

    public static String substringBeforeChar(String $this$substringBeforeChar, char delimiter, String missingDelimiterValue, int mask, Object marker) {
        return BaseWidget.substringBeforeChar($this$substringBeforeChar, delimiter, missingDelimiterValue, mask, marker);
    }

    public static String replaceLiteral(String $this$replaceLiteral, String oldValue, String newValue, int mask, Object marker) {
        return BaseWidget.replaceLiteral($this$replaceLiteral, oldValue, newValue, mask, marker);
    }

    public static boolean endsWith(String $this$endsWith, String suffix, boolean ignoreCase, int mask, Object marker) {
        return StringOps.endsWith($this$endsWith, suffix, ignoreCase, mask, marker);
    }

    public static int indexOf(CharSequence $this$indexOf, String string, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return BaseWidget.indexOf($this$indexOf, string, startIndex, ignoreCase, mask, marker);
    }

    public static int lastIndexOf(CharSequence $this$lastIndexOf, String string, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return BaseWidget.lastIndexOf($this$lastIndexOf, string, startIndex, ignoreCase, mask, marker);
    }

    /**
     * Identical to calling lastIndexOf directly: all six arguments, mask and marker included,
     * reach BaseWidget.lastIndexOf as given.
     */
    public static int lastIndexOf$default(CharSequence $this$lastIndexOf, String string, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return lastIndexOf($this$lastIndexOf, string, startIndex, ignoreCase, mask, marker);
    }

    public static String replaceWith(String $this$replaceWith, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        return StringOps.replaceWith($this$replaceWith, oldValue, newValue, ignoreCase, mask, marker);
    }

    public static String replaceOnce(String $this$replaceOnce, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        return StringOps.replaceOnce($this$replaceOnce, oldValue, newValue, ignoreCase, mask, marker);
    }

    /**
     * Accepts any CharSequence for both the text searched in and the text searched for.
     */
    public static boolean contains(CharSequence $this$contains, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        return BaseWidget.contains($this$contains, other, ignoreCase, mask, marker);
    }

    public static CharSequence trimEnd(CharSequence $this$trimEnd) {
        return BaseWidget.trimEnd($this$trimEnd);
    }

    /**
     * The boxed Integer return type lets a parse result be null; no parsing or trimming happens in
     * this class.
     */
    public static Integer toIntOrNull(String $this$toIntOrNull) {
        return NumberParser2.parseInt($this$toIntOrNull);
    }

    public static Long toLongOrNull(String $this$toLongOrNull) {
        return NumberParser2.parseLong($this$toLongOrNull);
    }

    /**
     * Goes to NumberParser, while the int and long variants use NumberParser2.
     */
    public static Double toDoubleOrNull(String $this$toDoubleOrNull) {
        return NumberParser.parseDoubleOrNull($this$toDoubleOrNull);
    }
}
