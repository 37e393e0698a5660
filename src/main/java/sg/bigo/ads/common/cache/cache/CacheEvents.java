package sg.bigo.ads.common.cache.cache;

/** What happens to a download of the media cache, by the key of its entry. */
public interface CacheEvents {
    /** Bytes arrived. */
    void touch(String key);

    /** The download was stopped. */
    void discard(String key);

    void fail(String key, String reason, long extra);

    /** The download waits. */
    void pause(String key);

    void complete(String key);
}
