package sg.bigo.ads.common.utils;

/** Number and clock helpers of the SDK. */
public final class NumberUtils {
    private NumberUtils() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /** The value as an Integer: a number, or a string that parses as one; else null. */
    public static Integer toInteger(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return Integer.valueOf(((String) value).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    public static Float toFloat(Object value) {
        if (value instanceof Number) {
            return ((Number) value).floatValue();
        }
        if (value instanceof String) {
            try {
                return Float.valueOf(((String) value).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }
}
