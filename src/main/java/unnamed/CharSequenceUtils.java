/*
 * Tests whether a character sequence is null or has length zero.
 */
package unnamed;

final class CharSequenceUtils {
    public static boolean isNullOrEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
