/*
 * Reads named properties through ForwardingFacade and turns them into booleans or into numbers
 * limited to an inclusive range. When the property is absent, each of these helpers returns the
 * default. getLongInRange throws IllegalStateException for text that is not a long or for a value
 * outside min to max. The other numeric helpers delegate to ForwardingFacade, and the OrDefault
 * variants first rewrite min and max according to mask.
 */
package unnamed;

final class SystemPropertiesKt {
    public static final boolean getBoolean(String key, boolean defaultValue) {
        String value = ForwardingFacade.getProperty(key);
        // Boolean.parseBoolean yields true only for "true" in any letter case; any other present
        // text gives false, not the default.
        return value != null ? Boolean.parseBoolean(value) : defaultValue;
    }

    public static final long getLongInRange(String key, long defaultValue, long min, long max) {
        String value = ForwardingFacade.getProperty(key);

        // An absent property returns defaultValue without checking it against min and max.
        if (value == null) {
            return defaultValue;
        } else {
            Long parsed = StringChecks.toLongOrNull(value);
            if (parsed == null) {
                StringBuilder message = new StringBuilder().append(Strings2.decode("")).append(key).append(Strings2.decode("")).append(value).append("'");
                throw new IllegalStateException(message.toString());
            }
            long result = parsed;
            // Both bounds are inclusive: with min 1 and max 10, "10" is returned and "0" throws.
            boolean isRange = min <= result && result <= max;
            if (isRange) {
                return result;
            } else {
                throw new IllegalStateException((new StringBuilder().append(Strings2.decode("")).append(key).append(Strings2.decode("")).append(min).append(Strings2.decode("")).append(max).append(Strings2.decode("")).append(result).append("'")).toString());
            }
        }
    }

    public static final int getIntInRange(String key, int defaultValue, int min, int max) {
        // Narrows the long result to int by a cast.
        return (int) ForwardingFacade.getLongProperty(key, defaultValue, min, max);
    }

    public static int getIntOrDefault(String key, int defaultValue, int min, int max, int mask, Object no) {
        // Mask value 4 resets min to 1 and value 8 resets max to Integer.MAX_VALUE, and the last
        // parameter is unused; mask 12 gives the range 1 to Integer.MAX_VALUE whatever bounds were
        // passed.
        if ((mask & 4) != 0) {
            min = 1;
        }

        if ((mask & 8) != 0) {
            max = Integer.MAX_VALUE;
        }

        return ForwardingFacade.getIntProperty(key, defaultValue, min, max);
    }

    public static long getLongOrDefault(String key, long defaultValue, long min, long max, int mask, Object no) {
        // Same mask rules with long bounds; mask 4 alone sets min to 1 and keeps the caller's max.
        if ((mask & 4) != 0) {
            min = 1L;
        }

        if ((mask & 8) != 0) {
            max = Long.MAX_VALUE;
        }

        return ForwardingFacade.getLongProperty(key, defaultValue, min, max);
    }
}
