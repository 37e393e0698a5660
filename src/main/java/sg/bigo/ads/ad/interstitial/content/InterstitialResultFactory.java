package sg.bigo.ads.ad.interstitial.content;

import android.graphics.Point;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.core.AdItem;
import sg.bigo.ads.api.core.AdResult;
import sg.bigo.ads.core.player.ProgressReporter;
import sg.bigo.ads.core.xml.AdMaterial;
import sg.bigo.ads.core.xml.Candidates;

/**
 * What a click on an interstitial's material leads to: the ad's landing page (nothing opened yet,
 * openType 0; the click listener opens it). A candidate with its own extra url leads there instead.
 */
final class InterstitialResultFactory {
    private InterstitialResultFactory() {
    }

    @NonNull
    static AdResult create(@NonNull Ad ad, @NonNull AdItem adItem, @Nullable Point point,
            @Nullable AdMaterial material, @Nullable ProgressReporter player,
            @Nullable Candidates.Candidate candidate) {
        AdResult result = new AdResult();
        result.openType = 0;
        String url = adItem.getLandingUrl();
        if (candidate != null && candidate.extra != null && android.webkit.URLUtil.isNetworkUrl(candidate.extra)) {
            url = candidate.extra;
        }
        result.clickUrl = url;
        return result;
    }
}
