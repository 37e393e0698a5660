package sg.bigo.ads.api;

/** Result of one ad load, called on the main thread. */
public interface AdLoadListener<T extends Ad> {
    void onError(AdError error);

    void onAdLoaded(T ad);
}
