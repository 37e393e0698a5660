/*
 * Holds the local proxy's host and port and joins them into an http base url with no path or
 * trailing slash.
 */
package sg.bigo.ads.core.player.proxy;

/** The address of the local proxy. */
public final class ProxyUrl {
    private final String host;
    private final int port;

    public ProxyUrl(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public String getUrl() {
        return "http://" + host + ":" + port;
    }
}
