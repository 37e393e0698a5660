package sg.bigo.ads.common.d.cache;

/** One download of the media cache: the file it fills, its task and state. */
public final class CacheEntry {
    public final sg.bigo.ads.common.cache.CacheEntry info;
    public final String key;
    DownloadTask task;
    volatile CacheState state = CacheState.IDLE;
    String errorMessage;

    CacheEntry(sg.bigo.ads.common.cache.CacheEntry info) {
        this.info = info;
        this.key = info.key;
    }

    /** Bytes on disk so far. */
    void setProgress(long bytes) {
        info.fileSize = bytes;
    }

    /** The full size of the file. */
    void setSize(long bytes) {
        info.expectedSize = bytes;
    }

    @Override
    public String toString() {
        return key + " " + state + " " + info.fileSize + "/" + info.expectedSize;
    }
}
