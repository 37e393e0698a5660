package unnamed;

// Reads one system property (null when unset or not readable); see ForwardingFacade.
public final class SystemPropertyReader {
    private SystemPropertyReader() {
    }

    public static String get(String key) {
        return ForwardingFacade.getProperty(key);
    }
}
