package sg.bigo.ads.controller.config;

/** The loader's listener of domain picks: a changed pick is an error of the old one (onError). */
public interface CacheListener extends AdListener {
    void onError(String message);

    @Override
    default void onChanged(String adType) {
        onError(adType);
    }
}
