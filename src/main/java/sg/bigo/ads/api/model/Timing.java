package sg.bigo.ads.api.model;

/** When the SDK config expires (seconds since the epoch, 0 for never). */
public interface Timing {
    long getExpiredAt();
}
