/*
 * Adds to the interaction callbacks of an ad one call for when the ad rewards the user.
 */
package sg.bigo.ads.api;

public interface RewardAdInteractionListener extends AdInteractionListener {
    void onAdRewarded();
}
