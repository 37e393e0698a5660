package unnamed;

import sg.bigo.ads.api.AdError;

/** An {@link AdListener} that ignores every event; listeners override those they need. */
public abstract class BaseAdListener implements AdListener {
    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdError(AdError adError) {
    }

    @Override
    public void onAdLoadFailed(AdError adError) {
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onAdLoaded() {
    }
}
