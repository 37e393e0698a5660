package sg.bigo.ads.ad.interstitial;

import androidx.annotation.NonNull;

import java.util.HashMap;

import sg.bigo.ads.ad.BaseAd;
import sg.bigo.ads.api.InterstitialAd;
import sg.bigo.ads.api.core.AdBundle;
import sg.bigo.ads.api.core.AdContext;
import sg.bigo.ads.api.core.AdItem;
import sg.bigo.ads.common.lifecycle.AppContext;
import sg.bigo.ads.controller.landing.LandingLauncher;
import sg.bigo.ads.controller.ui.BaseAdActivity;

/**
 * A full-screen ad: once loaded, {@link #show()} opens the SDK's activity with the page named by
 * {@link #getControllerClass()}, which shows the ad and hands its impression and close back here.
 */
public abstract class InterstitialAdBaseImpl extends BaseAd<InterstitialAd> implements InterstitialAd {

    @NonNull
    protected final AdBundle adInfo;

    private boolean loaded;

    public InterstitialAdBaseImpl(@NonNull AdBundle ad) {
        super(ad instanceof AdContext ? (AdContext) ad
                : new AdContext(ad.requestInfo, ad.response, ad.adItem, new HashMap<>()));
        this.adInfo = ad;
    }

    /** The page of the SDK's activity that shows this ad. */
    public abstract Class<? extends BaseAdActivity<?>> getControllerClass();

    public boolean isValid() {
        return !destroyed && adInfo.adItem != null && !isExpired();
    }

    public void loadAd(@NonNull AdLoadCallback<InterstitialAd> loadCallback) {
        loaded = true;
        loadCallback.onAdLoaded(this);
    }

    public final boolean isLoaded() {
        return loaded;
    }

    @NonNull
    public final AdItem getAdItem() {
        return adInfo.adItem;
    }

    @Override
    public void show() {
        if (started || !loaded || !isValid()) {
            return;
        }
        super.show();
        LandingLauncher.launchActivity(AppContext.context, getControllerClass(), this);
    }

    /** The page showed the ad. */
    final void onShown(android.view.View view) {
        adView = view;
        if (adInteractionListener != null) {
            adInteractionListener.onAdOpened();
        }
        impress();
    }

    private boolean closeDone;

    /** The page of the ad closed. */
    final void onClosed() {
        if (!closeDone) {
            closeDone = true;
            close();
        }
    }
}
