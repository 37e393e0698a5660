package sg.bigo.ads.controller.config;

/** Hears the domain picks of the config's requests: a pick changed, or a pick was made for a key. */
public interface AdListener {
    void onChanged(String adType);

    void onResult(String key, boolean cached);
}
