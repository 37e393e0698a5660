/*
 * Appends one element to an Appendable: through the transform when one is given, otherwise in a
 * form chosen by the element's own kind.
 */
package unnamed;

import java.io.IOException;

// Kotlin StringsKt.appendElement under the name TextAppender (used by StringUtilsKt.appendTo).
final class TextAppender {
    private TextAppender() {
    }

    @SuppressWarnings("unchecked")
    public static void appendElement(Appendable appendable, Object element, Transform transform) throws IOException {
        if (transform != null) {
            // The transform's result must be a CharSequence or null, or the cast throws
            // ClassCastException.
            appendable.append((CharSequence) transform.invoke(element));
        } else if (element == null || element instanceof CharSequence) {
            // A null element goes through append(CharSequence), which the Appendable contract
            // writes as "null".
            appendable.append((CharSequence) element);
        } else if (element instanceof Character) {
            appendable.append((Character) element);
        } else {
            appendable.append(String.valueOf(element));
        }
    }
}
