/*
 * Decides char equality with an optional case fold: identical chars match at once, and when the
 * flag allows, upper-case forms or their lower-case forms are compared, so 'a' matches 'A'.
 */
package unnamed;

class CaseInsensitiveChars extends BaseCharMatcher {

    /**
     * 比较两个字符；isAscii 为 true 时忽略大小写。
     */
    public static final boolean charsEqual(char a, char b, boolean isAscii) {
        if (a == b) {
            return true;
        } else if (!isAscii) {
            return false;
        }
        char A = Character.toUpperCase(a);
        char B = Character.toUpperCase(b);
        return A == B || Character.toLowerCase(A) == Character.toLowerCase(B);
    }
}
