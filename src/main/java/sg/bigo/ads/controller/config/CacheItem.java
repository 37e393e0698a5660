package sg.bigo.ads.controller.config;

/** An address the SDK fetches the config of an ad type from. */
public interface CacheItem extends Endpoint {
}
