/*
 * Decides whether a banner slot can play a video creative and wraps the loader that plays it. One
 * constructor finds a streaming candidate, first on the ad and then in the material's candidate
 * groups, and the other receives one directly. Each then sets hasVideo and builds the loader,
 * which gets no reporter, material, candidate or listener when hasVideo is false. View, action,
 * show, pause and destroy calls are forwarded to that loader, and show and canShow refuse early
 * when there is no video. An inner adapter turns player callbacks into event-tracker codes and
 * passes dismissal on to dismissCallback and the DismissListener.
 */
package sg.bigo.ads.ad.interstitial.delegate;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sg.bigo.ads.ad.banner.BannerAdListener;
import sg.bigo.ads.ad.interstitial.delegate.base.InterstitialAdImpl;
import sg.bigo.ads.ad.interstitial.delegate.base.InterstitialAdListener;
import sg.bigo.ads.ad.interstitial.content.InterstitialAdLoader;
import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.core.AdItem;
import sg.bigo.ads.api.core.RichAdItem;
import sg.bigo.ads.api.model.AdRequestInfo;
import sg.bigo.ads.core.settings.SdkConfig;
import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.core.xml.AdMaterial;
import sg.bigo.ads.core.xml.Candidates;
import sg.bigo.ads.core.player.ProgressReporter;

import unnamed.StringDecoder2;

public final class BannerAdDelegate implements InterstitialAdListener {

    public interface DismissListener {

        // Called when the ad view has been dismissed.
        void onClosed();
    }

    /**
     * Shared with the player adapter, which records every player event here under a numeric event
     * code.
     */
    final InterstitialAdImpl.AdEventTracker eventTracker = new InterstitialAdImpl.AdEventTracker();
    /**
     * Non-null after either constructor, even without video, so every forwarding method can call
     * it without a null check.
     */
    @NonNull public final InterstitialAdLoader videoAd;
    public final boolean hasVideo;
    /**
     * Set only by dispatchAction for action 1 and never reset in this class.
     */
    public boolean userClicked = false;
    /**
     * Called from the adapter's onDismissed, after the view is gone, and only if set.
     */
    public DismissListener listener;
    public Runnable dismissCallback; // Callback when ad view will be dismissed.


    /**
     * Constructs a new instance of BannerAdDelegate.
     *
     * @param ad The original Ad object.
     * @param reqInfo The Ad request info.
     * @param adItem The AdItem to show.
     * @param progressReporter The progress reporter for the video ad.
     * @param candidate The material whose candidates are searched when the ad has none.
     */
    public BannerAdDelegate(@NonNull Ad ad, @NonNull AdRequestInfo reqInfo,
            @NonNull AdItem adItem, @Nullable ProgressReporter progressReporter,
            @Nullable AdMaterial candidate) {
        // The ad's own primary candidate is preferred, and the material is scanned only when that
        // is missing or has no URL.
        Candidates.Candidate streamingCandidate = null;
        if (ad instanceof RichAdItem) {
            streamingCandidate = ((RichAdItem) ad).getPrimaryCandidate();
        }
        if (streamingCandidate == null || !streamingCandidate.hasUrl()) {
            if (candidate != null) {
                // Takes the primary of each non-null group in order and stops at the first that
                // has a URL; if none has one, the variable keeps the last primary seen, and the
                // hasVideo check below rejects it.
                for (Candidates candidates : candidate.candidates) {
                    if (candidates == null) {
                        continue;
                    }
                    streamingCandidate = candidates.getPrimary();
                    if (streamingCandidate != null && streamingCandidate.hasUrl()) {
                        break;
                    }
                }
            }
        }
        // All of these must hold: banner video enabled on the request, video allowed by the item,
        // a candidate with a URL, and creative type 3 or 4; e.g. creative type 2 with a valid URL
        // still gives false.
        hasVideo = reqInfo.isBannerVideoEnabled() && adItem.isVideoAllowed()
                && (streamingCandidate != null)
                && streamingCandidate.hasUrl()
                && (adItem.getCreativeType() == 3 || adItem.getCreativeType() == 4);
        if (hasVideo) {
            videoAd = new InterstitialAdLoader(ad, adItem, progressReporter, candidate,
                    streamingCandidate, new DelegateListenerAdapter());
        } else {
            videoAd = new InterstitialAdLoader(ad, adItem, null, null, null, null);
        }
        // Logs the slot id, placement id and the hasVideo decision at level 3.
        AdLogger.print(0, 3, StringDecoder2.decode(""),
                new StringBuilder(StringDecoder2.decode("")).append(reqInfo.getSlotId())
                        .append(StringDecoder2.decode("")).append(reqInfo.getPlacementId())
                        .append(StringDecoder2.decode("")).append(hasVideo)
                        .toString());
    }

    /**
     * Used when the caller already holds the video candidate: request flags and the URL are not
     * checked, so hasVideo depends only on creative type 3 or 4.
     */
    public BannerAdDelegate(@NonNull Ad ad, @NonNull AdRequestInfo reqInfo,
            @NonNull Candidates.Candidate video, @NonNull AdItem adItem,
            @Nullable ProgressReporter progressReporter, @Nullable AdMaterial candidate) {
        hasVideo = adItem.getCreativeType() == 3 || adItem.getCreativeType() == 4;
        if (hasVideo) {
            videoAd = new InterstitialAdLoader(ad, adItem, progressReporter, candidate,
                    video, new DelegateListenerAdapter());
        } else {
            videoAd = new InterstitialAdLoader(ad, adItem, null, null, null, null);
        }
        AdLogger.print(0, 3, StringDecoder2.decode(""),
                new StringBuilder(StringDecoder2.decode("")).append(reqInfo.getSlotId())
                        .append(StringDecoder2.decode("")).append(reqInfo.getPlacementId())
                        .append(StringDecoder2.decode("")).append(hasVideo)
                        .toString());
    }


    @Nullable
    @Override
    public final View getView() {
        return videoAd.adView;
    }

    @Override
    public final void dispatchAction(int action) {
        // Action 1 is recorded as a user click first, and every action, including 1, is still
        // forwarded to the loader.
        if (action == 1) {
            userClicked = true;
        }
        videoAd.dispatchAction(action);
    }

    public final void clearDismissCallback(Runnable runnable) {
        // Compares by reference, so a caller can clear only the runnable it installed; one set
        // later by another caller stays.
        if (dismissCallback == runnable) {
            dismissCallback = null;
        }
    }

    public final void setBannerListener(BannerAdListener bannerAdListener) {
        // Stored on the loader, so it takes effect whether or not hasVideo is true.
        videoAd.bannerListener = bannerAdListener;
    }

    @Override
    public final boolean show(Context c) {
        // Without video the loader has no candidate, so it is never asked to show.
        if (!hasVideo) {
            return false;
        }
        return videoAd.show(c);
    }

    @Override
    public final boolean canShow() {
        // Same rule as show: without video the loader is not consulted.
        if (!hasVideo) {
            return false;
        }
        return videoAd.canShow();
    }

    @Override
    public final void onPause() {
        // Pause and destroy are forwarded even without video, because the loader always exists.
        videoAd.onPause();
    }

    @Override
    public final void onDestroy() {
        videoAd.onDestroy();
    }

    /**
     * Ad event listener delegate.
     */
    final class DelegateListenerAdapter implements InterstitialAdListener.PlayerListener {

        @Override
        public final void onError(@NonNull AdItem adItem) {
            // Errors carry no playback position, so offset 0 is tracked with code 6.
            eventTracker.track(adItem, 6, 0L);
        }

        @Override
        public final void onPlayStart(@NonNull AdItem adItem, long offset) {
            eventTracker.track(adItem, 0, offset);
        }

        @Override
        public final void onWillDismiss() {
            // Callback when ad view will be dismissed.
            if (dismissCallback != null) {
                // Runs the runnable just before dismissal; it does nothing if none was set or
                // clearDismissCallback removed it.
                dismissCallback.run();
            }
        }

        @Override
        public final void onDismissed() {
            // Callback when ad view has been dismissed.
            if (listener != null) {
                listener.onClosed();
            }
        }

        @Override
        public final boolean isInterstitial() {
            // Reports non-interstitial use, whereas the interstitial delegate's player adapter
            // returns true.
            return false;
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

    // For config
    public static boolean isConfigEnabled() {
        // Reads the shared SDK settings on every call, so later config changes are seen on the
        // next call.
        return SdkConfig.INSTANCE.getBannerVideoConfig().isEnabled();
    }

    public static int getConfigValue() {
        return SdkConfig.INSTANCE.getBannerVideoConfig().getValue();
    }
}
