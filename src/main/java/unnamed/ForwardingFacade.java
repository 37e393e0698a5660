package unnamed;

// kotlinx SystemPropsKt facade under the name ForwardingFacade: the coroutine library's settings
// read from system properties (see SystemPropertiesKt), and the number of processors.
public final class ForwardingFacade {
    private ForwardingFacade() {
    }

    public static String getProperty(String key) {
        try {
            return System.getProperty(key);
        } catch (SecurityException | IllegalArgumentException e) {
            // not readable, or no name (the names are hidden strings)
            return null;
        }
    }

    public static boolean getFlag(String key, boolean defaultValue) {
        return SystemPropertiesKt.getBoolean(key, defaultValue);
    }

    public static long getLongProperty(String key, long defaultValue, long min, long max) {
        return SystemPropertiesKt.getLongInRange(key, defaultValue, min, max);
    }

    public static int getIntProperty(String key, int defaultValue, int min, int max) {
        return (int) SystemPropertiesKt.getLongInRange(key, defaultValue, min, max);
    }

    public static int create(String key, int defaultValue, int min, int max, int mask, Object marker) {
        return SystemPropertiesKt.getIntOrDefault(key, defaultValue, min, max, mask, marker);
    }

    public static int defaultCapacity() {
        return Runtime.getRuntime().availableProcessors();
    }
}
