package unnamed;

/** Who reports an ad's impression and media events: the system, the web page, the native code or the host app. */
public enum Owner {
    SYSTEM,
    WEB,
    NATIVE,
    HOST
}
