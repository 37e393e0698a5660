/*
 * The reward-video form of the interstitial ad. It refuses to load when invalid, keeps its own
 * reference to the reward listener, and names RewardInterstitialAd as its screen controller. The
 * controller calls notifyRewarded to report the reward and announce it.
 */
package sg.bigo.ads.ad.reward;

import androidx.annotation.NonNull;

import sg.bigo.ads.ad.BaseAd;
import sg.bigo.ads.ad.interstitial.InterstitialAdBaseImpl;
import sg.bigo.ads.api.InterstitialAd;
import sg.bigo.ads.api.RewardAdInteractionListener;
import sg.bigo.ads.api.RewardVideoAd;
import sg.bigo.ads.api.core.AdBundle;
import sg.bigo.ads.controller.ui.BaseAdActivity;
import sg.bigo.ads.core.report2.AdEventReporter;

import unnamed.StringDecoder2;

public final class RewardVideoAdImpl extends InterstitialAdBaseImpl implements RewardVideoAd {

    private RewardAdInteractionListener interactionListener;

    public RewardVideoAdImpl(@NonNull AdBundle ad) {
        super(ad);
    }

    @Override
    public final void loadAd(@NonNull BaseAd.AdLoadCallback<InterstitialAd> loadCallback) {
        // An invalid ad fails at once with codes 1006 and 1403 and never reaches the base loader.
        if (!isValid()) {
            loadCallback.onAdFailed(this, 1006, 1403,
                    StringDecoder2.decode(""));
            return;
        }
        super.loadAd(loadCallback);
    }

    @Override
    public final void setAdInteractionListener(RewardAdInteractionListener interactionListener) {
        super.setAdInteractionListener(interactionListener);
        // Kept here as well, because only this class calls onAdRewarded.
        this.interactionListener = interactionListener;
    }

    @Override
    public final Class<? extends BaseAdActivity<?>> getControllerClass() {
        return RewardInterstitialAd.class;
    }

    /**
     * Package-private so that RewardInterstitialAd can call it; it reports the item first, then
     * tells the listener if one is set.
     */
    final void notifyRewarded() {
        AdEventReporter.reportItem(adInfo.adItem);
        if (interactionListener != null) {
            interactionListener.onAdRewarded();
        }
    }
}
