package sg.bigo.ads.core.xml;

/** Numbers in an ad document: whole numbers and percents ("25%"). */
final class NumberParser {
    private NumberParser() {
    }

    static boolean isIntString(String text) {
        return text != null && text.matches("-?\\d+");
    }

    /** A percent between 0 and 100, with or without its sign. */
    static boolean isWeightString(String text) {
        return text != null && text.matches("\\d{1,3}(\\.\\d+)?%?");
    }

    /** The percent as a whole number, -1 when it is over 100. */
    static int safeParseWeight(String text) {
        String digits = text.endsWith("%") ? text.substring(0, text.length() - 1) : text;
        int value = (int) Float.parseFloat(digits);
        return value > 100 ? -1 : value;
    }

    /** The number, or -1 when the text is none. */
    static int tryToConvertStringToInt(String text) {
        try {
            return text == null ? -1 : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
