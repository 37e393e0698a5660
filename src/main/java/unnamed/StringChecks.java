package unnamed;

// Kotlin String.toIntOrNull / toLongOrNull under the name StringChecks: the decimal number a string holds, or null.
final class StringChecks {
    private StringChecks() {
    }

    static Integer toIntOrNull(String text) {
        try {
            return Integer.valueOf(Integer.parseInt(text));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static Long toLongOrNull(String text) {
        try {
            return Long.valueOf(Long.parseLong(text));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
