package sg.bigo.ads.common.net;

/**
 * Where a request goes: its url, the host it should name when the url goes through another
 * host, and a key that names it in reports. It hears whether the server answered.
 */
public abstract class RequestInfo {
    public abstract String getUrl();

    /** The key of this request in reports: its url unless a subclass names it. */
    public String getKey() {
        return getUrl();
    }

    public String getHost() {
        return null;
    }

    public String getDefaultHost() {
        return null;
    }

    public void onServerResponded() {
    }

    public void onRequestFailed() {
    }

    @Override
    public String toString() {
        return getUrl();
    }
}
