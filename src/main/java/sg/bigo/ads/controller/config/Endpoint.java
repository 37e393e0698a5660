package sg.bigo.ads.controller.config;

/** An address the SDK fetches its domain rules from. */
public interface Endpoint {
    String getName();

    String getUrl();
}
