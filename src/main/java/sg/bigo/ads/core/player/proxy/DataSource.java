package sg.bigo.ads.core.player.proxy;

/** Bytes of a cached media file that the proxy streams. */
public interface DataSource {
    /** Reads up to the buffer's length from the position; returns how many were read, -1 at the end. */
    int read(byte[] buffer, long position);

    long length();

    void close();

    /** Whether the whole file is in the cache. */
    boolean isReady();
}
