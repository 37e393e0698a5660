package unnamed;

/** A cached config entry's key and the time it was written. */
public final class CacheKey2 {
    private final String key;
    private final long time;

    public CacheKey2(String key, long time) {
        this.key = key;
        this.time = time;
    }

    public final String getKey() {
        return key;
    }

    public final long getTime() {
        return time;
    }
}
