/*
 * Chooses and wraps the component that plays an interstitial ad, or none. The constructor rejects
 * the ad if interstitial video is off for the request, if it has expired, or if its creative type
 * is not 3 or 4. Otherwise it looks for a secondary and a primary candidate with a URL, on the ad
 * first and then in the material's candidate groups. A usable secondary yields an
 * InterstitialAdController; failing that, a usable primary yields an InterstitialAdLoader, and
 * ready records whether either was built. Later calls are forwarded only when ready, and two inner
 * adapters turn the component's callbacks into event-tracker codes.
 */
package sg.bigo.ads.ad.interstitial.delegate;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sg.bigo.ads.ad.interstitial.delegate.base.InterstitialAdCallback;
import sg.bigo.ads.ad.interstitial.delegate.base.InterstitialAdImpl;
import sg.bigo.ads.ad.interstitial.delegate.base.InterstitialAdListener;
import sg.bigo.ads.ad.interstitial.content.InterstitialAdController;
import sg.bigo.ads.ad.interstitial.content.InterstitialAdLoader;
import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.core.AdItem;
import sg.bigo.ads.api.core.RichAdItem;
import sg.bigo.ads.api.model.AdRequestInfo;
import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.core.xml.AdMaterial;
import sg.bigo.ads.core.xml.Candidates;
import sg.bigo.ads.core.player.ProgressReporter;

import unnamed.StringDecoder2;

public final class InterstitialAdDelegate implements InterstitialAdListener, InterstitialAdCallback {

    /**
     * Shared by both inner adapters.
     */
    final InterstitialAdImpl.AdEventTracker eventTracker = new InterstitialAdImpl.AdEventTracker();

    /**
     * Null after any rejection branch or when no candidate has a URL; after construction, ready is
     * true exactly when this is non-null.
     */
    @Nullable public InterstitialAdImpl adDelegate;
    public boolean ready;

    public InterstitialAdDelegate(boolean expired, @NonNull Ad ad,
            @NonNull AdRequestInfo reqInfo, @NonNull AdItem adItem,
            @Nullable ProgressReporter progressReporter, @Nullable AdMaterial candidate) {
        String tag;
        String msg;
        // The three rejection checks run in this order; the first one that fails picks the log tag
        // and message and leaves adDelegate null and ready false.
        if (!reqInfo.isInterstitialVideoEnabled()) {
            tag = StringDecoder2.decode("");
            msg = StringDecoder2.decode("");
        } else if (expired) {
            tag = StringDecoder2.decode("");
            msg = StringDecoder2.decode("");
        } else if (adItem.getCreativeType() != 3 && adItem.getCreativeType() != 4) {
            tag = StringDecoder2.decode("");
            msg = StringDecoder2.decode("");
        } else {
            Candidates.Candidate location = null;
            Candidates.Candidate video = null;
            if (ad instanceof RichAdItem) {
                location = ((RichAdItem) ad).getPrimaryCandidate();
                video = ((RichAdItem) ad).getSecondaryCandidate();
            }
            // The material is scanned only when neither of the ad's candidates has a URL; if
            // either has one, the ad's candidates are used as they are.
            if ((video == null || !video.hasUrl())
                    && (location == null || !location.hasUrl())) {
                // Fall back to the candidates of the material.
                if (candidate != null) {
                    // In each non-null group the secondary is tried before the primary, and the
                    // loop stops at the first with a URL; e.g. if the first group has a primary
                    // with a URL but no secondary, the loop stops there and later groups'
                    // secondaries are never seen.
                    for (Candidates c : candidate.candidates) {
                        if (c == null) {
                            continue;
                        } else {
                            video = Candidates.firstNonNull(c.secondary);
                        }
                        if (video != null && video.hasUrl()) {
                            break;
                        }
                        location = c.getPrimary();
                        if (location != null && location.hasUrl()) {
                            break;
                        }
                    }
                }
            }
            // A secondary with a URL wins; the controller is built from the material rather than
            // from that candidate.
            if (video != null && video.hasUrl()) {
                AdLogger.print(0, 3,
                        StringDecoder2.decode(""), StringDecoder2.decode(""));
                adDelegate = new InterstitialAdController(
                        ad, adItem, progressReporter, candidate, new ReportCallbackAdapter());
            }
            // Checked only when no controller was built, so at most one component exists.
            if (adDelegate == null && location != null && location.hasUrl()) {
                AdLogger.print(0, 3,
                        StringDecoder2.decode(""), StringDecoder2.decode(""));
                adDelegate = new InterstitialAdLoader(ad, adItem, progressReporter, candidate,
                        location, new PlayerCallbackAdapter());
            }
            ready = (adDelegate != null);
            tag = StringDecoder2.decode("");
            msg = new StringBuilder(StringDecoder2.decode(""))
                    .append(reqInfo.getSlotId())
                    .append(StringDecoder2.decode(""))
                    .append(reqInfo.getPlacementId())
                    .append(StringDecoder2.decode(""))
                    .append(ready)
                    .toString();
        }
        // Every branch reaches this single log call with the tag and message it chose.
        AdLogger.print(0, 3, tag, msg);
    }

    @Override
    @Nullable
    public final View getView() {
        // Without a built component no view is returned.
        if (!ready) {
            return null;
        }
        return adDelegate != null ? adDelegate.getView() : null;
    }

    @Override
    public final void dispatchAction(int action) {
        if (!ready) {
            return;
        }
        if (adDelegate != null) {
            adDelegate.dispatchAction(action);
        }
    }

    @Override
    public final boolean show(Context c) {
        // Every show attempt is logged, plus a second line when it is refused because the ad is
        // not ready.
        AdLogger.print(0, 3,
                StringDecoder2.decode(""), StringDecoder2.decode(""));
        if (!ready) {
            AdLogger.print(0, 3,
                    StringDecoder2.decode(""),
                    StringDecoder2.decode(""));
            return false;
        }
        return adDelegate != null && adDelegate.show(c);
    }

    @Override
    public final boolean canShow() {
        // False unless a component was built and reports that it can show.
        return ready && adDelegate != null && adDelegate.canShow();
    }

    @Override
    public final void onPause() {
        // Pause and destroy go to any built component without checking ready.
        if (adDelegate != null) {
            adDelegate.onPause();
        }
    }

    @Override
    public final void onDestroy() {
        if (adDelegate != null) {
            adDelegate.onDestroy();
        }
    }

    /**
     * Forwards show events to the event tracker.
     */
    final class ReportCallbackAdapter implements InterstitialAdCallback.ShowListener {

        @Override
        public final void onError(@NonNull AdItem adItem) {
            // Errors carry no position, so code 6 is tracked with offset 0.
            eventTracker.track(adItem, 6, 0L);
        }

        @Override
        public final void onClose(@NonNull AdItem adItem, long offset) {
            eventTracker.track(adItem, 5, offset);
        }

        @Override
        public final void onReport(@NonNull AdItem adItem, long offset, @Nullable String url,
                int ret, @Nullable String msg) {
            // The two report overloads differ only by attr: this one is tracked as code 3 with a
            // null attr, the other as code 4 with its attr.
            eventTracker.track(adItem, 3, offset, url, ret, msg, null);
        }

        @Override
        public final void onReport(@NonNull AdItem adItem, long offset, @Nullable String url,
                int ret, @Nullable String msg, @Nullable String attr) {
            eventTracker.track(adItem, 4, offset, url, ret, msg, attr);
        }
    }

    /**
     * Forwards player events to the event tracker.
     */
    final class PlayerCallbackAdapter implements InterstitialAdListener.PlayerListener {

        @Override
        public final void onError(@NonNull AdItem adItem) {
            eventTracker.track(adItem, 6, 0L);
        }

        @Override
        public final void onPlayStart(@NonNull AdItem adItem, long offset) {
            eventTracker.track(adItem, 0, offset);
        }

        /**
         * Dismissal is ignored on this path; unlike the banner delegate, nothing here reacts to
         * it.
         */
        @Override
        public final void onWillDismiss() {

        }

        @Override
        public final void onDismissed() {

        }

        @Override
        public final boolean isInterstitial() {
            // Reports interstitial use to the loader, whereas the banner adapter returns false.
            return true;
        }

        @Override
        public final void onPlayProgress(@NonNull AdItem adItem, long offset) {
            eventTracker.track(adItem, 1, offset);
        }

        @Override
        public final void onClose(@NonNull AdItem adItem, long offset) {
            eventTracker.track(adItem, 5, offset);
        }

        @Override
        public final void onPlayComplete(@NonNull AdItem adItem, long offset) {
            eventTracker.track(adItem, 2, offset);
        }
    }
}
