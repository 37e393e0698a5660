package sg.bigo.ads.core.vast.xml;

/** The error codes a VAST document's error trackers are told (VAST 3 error codes). */
public enum VastErrorType {
    GENERAL_ERROR(900),
    ERROR_10062(301),
    ERROR_10073(303),
    PLAYBACK_ERROR(400);

    public final int code;

    VastErrorType(int code) {
        this.code = code;
    }
}
