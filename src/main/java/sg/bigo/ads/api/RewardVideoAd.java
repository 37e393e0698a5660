/*
 * A full-screen ad whose interaction listener also gets the reward callback.
 */
package sg.bigo.ads.api;

public interface RewardVideoAd extends InterstitialAd {
    void setAdInteractionListener(RewardAdInteractionListener listener);
}
