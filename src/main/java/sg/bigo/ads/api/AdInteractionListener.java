package sg.bigo.ads.api;

/** What happens to a shown ad, told to the app. */
public interface AdInteractionListener {
    void onAdError(AdError error);

    void onAdImpression();

    void onAdClicked();

    void onAdOpened();

    void onAdClosed();
}
