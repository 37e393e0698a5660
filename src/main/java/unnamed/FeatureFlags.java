package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The event framework's feature switches, by name (off unless set). */
public class FeatureFlags {
    private final Map<String, Boolean> flags = new HashMap<>();

    public synchronized boolean isEnabled(String name) {
        Boolean value = flags.get(name);
        return value != null && value;
    }

    public synchronized void setEnabled(String name, boolean enabled) {
        flags.put(name, enabled);
    }
}
