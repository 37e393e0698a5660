package sg.bigo.ads.api;

/** A full-screen ad, shown in the SDK's own activity. */
public interface InterstitialAd extends Ad {
    void show();
}
