package sg.bigo.ads.ad.nativevideo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

import sg.bigo.ads.ad.BaseAd;
import sg.bigo.ads.api.AdOptionsView;
import sg.bigo.ads.api.MediaView;
import sg.bigo.ads.api.NativeAd;
import sg.bigo.ads.api.VideoController;
import sg.bigo.ads.api.core.AdContext;
import sg.bigo.ads.api.core.AdItem;
import sg.bigo.ads.api.core.RichAdItem;
import sg.bigo.ads.controller.landing.AdClick;
import sg.bigo.ads.core.session.AdSessionWrapper;
import sg.bigo.ads.core.session.MediaCandidate;

/**
 * A native ad shown in the app's own views: bindNativeView puts its media in the MediaView (the
 * video, by attachPlayer), makes the clickable views open its landing page and counts it shown.
 */
public abstract class NativeAdBase extends BaseAd<NativeAd> implements NativeAd {
    /** The ad's item when it carries media (a rich ad), else null. */
    @Nullable
    protected final RichAdItem richAd;
    @Nullable
    protected MediaView mediaView;
    /** The open measurement session of the ad, when it has one. */
    @Nullable
    protected AdSessionWrapper adSessionWrapper;
    protected boolean preloadDisabled;
    protected boolean preloadStarted;

    protected NativeAdBase(@NonNull AdContext adContext) {
        super(adContext);
        this.richAd = adContext.adItem instanceof RichAdItem ? (RichAdItem) adContext.adItem : null;
    }

    public abstract void loadAd(@NonNull AdLoadCallback<NativeAd> adLoadCallback, int loadType);

    /** Puts the ad's player into its media view. */
    protected abstract void attachPlayer(@NonNull MediaView mediaView);

    @Override
    public void bindNativeView(@NonNull ViewGroup viewGroup, MediaView mediaView, @Nullable ImageView imageView,
            @Nullable AdOptionsView adOptionsView, @Nullable List<View> clickableViews, int options,
            @Nullable View... extraViews) {
        if (destroyed) {
            return;
        }
        this.adView = viewGroup;
        this.mediaView = mediaView;
        if (mediaView != null && isVideoPlayable()) {
            attachPlayer(mediaView);
        }
        List<View> views = clickableViews == null || clickableViews.isEmpty()
                ? Collections.singletonList(viewGroup) : clickableViews;
        for (View view : views) {
            view.setOnClickListener(v -> click(v.getContext()));
        }
        show();
        impress();
    }

    /** Opens the ad's deeplink or landing page and reports the click. */
    void click(Context context) {
        AdClick.perform(context, this, getCoreAd(), null);
    }

    @Override
    public NativeAd.CreativeType getCreativeType() {
        return NativeAd.CreativeType.IMAGE;
    }

    @Override
    @Nullable
    public VideoController getVideoController() {
        return null;
    }

    /** The resources whose exposure the measurement session tracks. */
    protected List<MediaCandidate> getExposureTrackers() {
        return Collections.emptyList();
    }

    protected boolean isVideoPlayable() {
        return false;
    }
}
