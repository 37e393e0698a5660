package sg.bigo.ads.common.d.cache;

/** States of a download of the media cache. */
public enum CacheState {
    IDLE,
    QUEUED,
    PREPARED,
    DOWNLOADING,
    DONE,
    STOPPED
}
