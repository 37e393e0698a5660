package sg.bigo.ads.core.player.proxy;

/** The proxy could not serve a request. */
final class ProxyException extends Exception {
    ProxyException(String message) {
        super(message);
    }
}
