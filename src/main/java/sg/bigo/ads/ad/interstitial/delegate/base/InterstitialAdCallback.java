/*
 * Adapts the material's load callbacks to the delegate's error, close and report methods. A
 * delegate listener then only needs to implement those four methods and gets the material
 * callbacks by default.
 */
package sg.bigo.ads.ad.interstitial.delegate.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sg.bigo.ads.api.core.AdItem;

/** The delegate's side of the material's callbacks. */
public interface InterstitialAdCallback {

    /**
     * The material's {@link sg.bigo.ads.ad.interstitial.material.api.InterstitialAdCallback.ShowListener}
     * under the delegate's names.
     */
    interface ShowListener extends sg.bigo.ads.ad.interstitial.material.api.InterstitialAdCallback.ShowListener {
        void onError(@NonNull AdItem adItem);

        void onClose(@NonNull AdItem adItem, long offset);

        void onReport(@NonNull AdItem adItem, long offset, @Nullable String url, int ret, @Nullable String msg);

        void onReport(@NonNull AdItem adItem, long offset, @Nullable String url, int ret, @Nullable String msg,
                @Nullable String attr);

        @Override
        default void onMaterialLoadStart(@NonNull AdItem adItem) {
            // A load start is passed on as onError for the item.
            onError(adItem);
        }

        @Override
        default void onMaterialLoaded(@NonNull AdItem adItem, long durationMs, @Nullable String url, int index,
                @Nullable String type) {
            // The duration goes in as the offset, the candidate index as ret and the type as msg.
            onReport(adItem, durationMs, url, index, type);
        }

        @Override
        default void onMaterialLoadFailed(@NonNull AdItem adItem, long durationMs, @Nullable String url, int index,
                @Nullable String type, @Nullable String error) {
            // Uses the same mapping as a successful load, with the error text added as attr.
            onReport(adItem, durationMs, url, index, type, error);
        }

        @Override
        default void onMaterialLoadAbandoned(@NonNull AdItem adItem, long durationMs) {
            // An abandoned load closes with its duration as the offset.
            onClose(adItem, durationMs);
        }
    }
}
