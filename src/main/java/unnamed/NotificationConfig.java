package unnamed;

/**
 * One local-notification kind from the remote config (or the default list): its type name (also the
 * key its counters and flags are kept under), the interval between two sends, the most sends
 * (limit, 0 = no limit check), an offset and whether it stays once delivered.
 */
public final class NotificationConfig {
    private final String type;
    private final int interval;
    private final int limit;
    private final int offset;
    private final boolean persistent;

    public NotificationConfig(String type, int interval, int limit, int offset, boolean persistent) {
        this.type = type;
        this.interval = interval;
        this.limit = limit;
        this.offset = offset;
        this.persistent = persistent;
    }

    // Kotlin default arguments: bit 8 offset, bit 16 persistent
    public NotificationConfig(String type, int interval, int limit, int offset, boolean persistent, int mask, Object marker) {
        this(type, interval, limit, (mask & 8) != 0 ? 0 : offset, (mask & 16) != 0 ? false : persistent);
    }

    public NotificationConfig(String type) {
        this(type, 0, 0, 0, false);
    }

    public final String getChannel() {
        return type;
    }

    public final String getType() {
        return type;
    }

    public final String getKey() {
        return type;
    }

    public final int getInterval() {
        return interval;
    }

    public final int getLimit() {
        return limit;
    }

    public final int getOffset() {
        return offset;
    }

    public final boolean isPersistent() {
        return persistent;
    }
}
