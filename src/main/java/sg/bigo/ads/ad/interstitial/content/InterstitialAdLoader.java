/*
 * On show, builds a VideoView for one ad video and drives it. The view's prepared, completion and
 * error callbacks set the loader's flags, report start and end events to the progress reporter and
 * tell the player listener. The prepared flag gates visibility handling, while failed and
 * destroyed gate isReady; destroy stops playback. show must run first, since it creates the view
 * that the other methods check for.
 */
package sg.bigo.ads.ad.interstitial.content;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sg.bigo.ads.ad.banner.BannerAdListener;
import sg.bigo.ads.ad.interstitial.delegate.base.InterstitialAdImpl;
import sg.bigo.ads.ad.interstitial.delegate.base.InterstitialAdListener;
import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.core.AdItem;
import sg.bigo.ads.core.player.ProgressReporter;
import sg.bigo.ads.core.xml.AdMaterial;
import sg.bigo.ads.core.xml.Candidates;

/**
 * Plays the video creative of an ad (the material's candidate) in its own view and tells the
 * player listener when the play starts, completes, fails or is closed.
 */
public final class InterstitialAdLoader implements InterstitialAdImpl {
    @NonNull
    private final Ad ad;
    @NonNull
    private final AdItem adItem;
    @Nullable
    private final ProgressReporter progressReporter;
    @Nullable
    private final AdMaterial material;
    @Nullable
    private final Candidates.Candidate candidate;
    @Nullable
    private final InterstitialAdListener.PlayerListener listener;

    /**
     * Set only by a successful show and never cleared, so getView still returns the view after
     * destroy.
     */
    @Nullable
    public View adView;
    /** Set when the video plays in a banner. */
    @Nullable
    public BannerAdListener bannerListener;
    /**
     * True once the player is prepared; visibility changes before that are ignored.
     */
    private boolean prepared;
    private boolean failed;
    private boolean destroyed;

    public InterstitialAdLoader(@NonNull Ad ad, @NonNull AdItem adItem, @Nullable ProgressReporter progressReporter,
            @Nullable AdMaterial material, @Nullable Candidates.Candidate candidate,
            @Nullable InterstitialAdListener.PlayerListener listener) {
        this.ad = ad;
        this.adItem = adItem;
        this.progressReporter = progressReporter;
        this.material = material;
        this.candidate = candidate;
        this.listener = listener;
    }

    @Nullable
    @Override
    public View getView() {
        return adView;
    }

    @Override
    public boolean show(Context context) {
        // Without a candidate url there is nothing to play, so no view is made and the caller gets
        // false.
        if (destroyed || candidate == null || !candidate.hasUrl()) {
            return false;
        }
        VideoView videoView = new VideoView(context);
        // Playback starts as soon as the player is prepared, and the start is reported with offset
        // 0.
        videoView.setOnPreparedListener(mp -> {
            prepared = true;
            videoView.start();
            if (progressReporter != null) {
                progressReporter.reportStartEvents();
            }
            if (listener != null) {
                listener.onPlayStart(adItem, 0L);
            }
        });
        videoView.setOnCompletionListener(mp -> {
            if (progressReporter != null) {
                progressReporter.reportEndEvents();
            }
            if (listener != null) {
                // The completion offset is the full duration in milliseconds, for example 30000
                // for a 30 second clip.
                listener.onPlayComplete(adItem, videoView.getDuration());
            }
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            failed = true;
            if (listener != null) {
                listener.onError(adItem);
            }
            // Returning true marks the error as handled, so the VideoView shows no error dialog of
            // its own and does not call the completion listener.
            return true;
        });
        // Preparing runs asynchronously once the uri is set, so the listeners above fire later.
        videoView.setVideoURI(Uri.parse(candidate.url));
        adView = videoView;
        return true;
    }

    /** 1: the view became visible, the video plays on; else it pauses. */
    @Override
    public void onVisibilityChanged(int visibility) {
        if (!(adView instanceof VideoView) || !prepared || destroyed) {
            return;
        }
        VideoView videoView = (VideoView) adView;
        if (visibility == 1) {
            videoView.start();
        } else if (videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    public boolean isReady() {
        // Ready as soon as show returns true, even before the player is prepared, and stays so
        // until an error or destroy.
        return adView != null && !failed && !destroyed;
    }

    @Override
    public void reportClose() {
        if (listener != null) {
            // The close offset is the playback position in milliseconds, or 0 when there is no
            // video view.
            long offset = adView instanceof VideoView ? ((VideoView) adView).getCurrentPosition() : 0L;
            listener.onClose(adItem, offset);
        }
    }

    @Override
    public void destroy() {
        destroyed = true;
        if (adView instanceof VideoView) {
            ((VideoView) adView).stopPlayback();
        }
    }
}
