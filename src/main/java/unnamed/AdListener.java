/*
 * Callbacks for one ad's lifecycle: loading, load failure, display, clicks, errors and closing.
 */
package unnamed;

import sg.bigo.ads.api.AdError;

public interface AdListener {
    void onAdShown();

    void onAdClicked();

    void onAdError(AdError adError);

    void onAdLoadFailed(AdError adError);

    void onClose();

    void onAdLoaded();
}
