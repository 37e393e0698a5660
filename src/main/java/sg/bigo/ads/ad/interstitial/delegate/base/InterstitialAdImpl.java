package sg.bigo.ads.ad.interstitial.delegate.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sg.bigo.ads.api.core.AdItem;
import sg.bigo.ads.core.report2.AdEventReporter;

/**
 * A shown ad material as the delegates drive it: the material's
 * {@link sg.bigo.ads.ad.interstitial.material.api.InterstitialAdCallback} under the delegate's names.
 */
public interface InterstitialAdImpl extends InterstitialAdListener,
        sg.bigo.ads.ad.interstitial.material.api.InterstitialAdCallback {

    @Override
    default void dispatchAction(int action) {
        onVisibilityChanged(action);
    }

    @Override
    default boolean canShow() {
        return isReady();
    }

    @Override
    default void onPause() {
        reportClose();
    }

    @Override
    default void onDestroy() {
        destroy();
    }

    /** Reports the events of the ad's play and material (event, offset and what came with it). */
    final class AdEventTracker {
        public void track(@NonNull AdItem adItem, int event, long offset) {
            track(adItem, event, offset, null, 0, null, null);
        }

        public void track(@NonNull AdItem adItem, int event, long offset, @Nullable String url, int ret,
                @Nullable String msg, @Nullable String attr) {
            AdEventReporter.reportItemStrings(adItem, event, offset, url, ret, msg, attr);
        }
    }
}
