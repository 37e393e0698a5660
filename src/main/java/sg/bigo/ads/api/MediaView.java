/*
 * Hosts the video player of a native video ad. bindVideo puts in a fresh VideoView with a
 * VideoViewController, picks its source and passes its prepare, completion and error events to an
 * optional VideoEventListener. getVideoController then hands that controller out as the ad's
 * VideoController. The field is null until the first bind, and each later bind replaces it.
 */
package sg.bigo.ads.api;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sg.bigo.ads.ad.interstitial.VideoViewController;
import sg.bigo.ads.api.core.RichAdItem;
import sg.bigo.ads.core.event.VideoEventListener;
import sg.bigo.ads.core.xml.AdMaterial;

import unnamed.StringDecoder2;

/** The view in which a native video ad plays its video; its controller is the ad's VideoController. */
public class MediaView extends FrameLayout {
    @Nullable
    private VideoViewController videoController;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Plays the ad's video (the media file of its document, else its media url); tells the listener what it does. */
    public void bindVideo(@NonNull RichAdItem ad, @Nullable AdMaterial material, @Nullable VideoEventListener listener) {
        // The document's media file wins over the ad's own media url, so the ad's url is used only
        // when there is no material or the material has no media file.
        String url = material != null && material.mediaFile != null ? material.mediaFile.url : ad.getMediaUrl();
        // Drops the player of any earlier bind, so the view holds only one video at a time.
        removeAllViews();
        VideoView video = new VideoView(getContext());
        VideoViewController controller = new VideoViewController(video);
        video.setOnPreparedListener(mp -> {
            controller.onPrepared(mp);
            if (ad.isAutoPlay()) {
                controller.play();
                // An event goes out here only when autoplay starts the video; otherwise nothing
                // plays until the app calls play on the controller.
                event(listener, StringDecoder2.decode(""), null);
            }
        });
        video.setOnCompletionListener(mp -> event(listener, StringDecoder2.decode(""), null));
        video.setOnErrorListener((mp, what, extra) -> {
            // The player's what and extra codes travel as the event's params. Returning true marks
            // the error as handled, so VideoView neither shows its own error dialog nor calls the
            // completion listener.
            event(listener, StringDecoder2.decode(""), new int[]{what, extra});
            return true;
        });
        // With an empty url no source is set, so the player never prepares and the listeners above
        // never fire, yet the view and its controller are still installed.
        if (!TextUtils.isEmpty(url)) {
            video.setVideoURI(Uri.parse(url));
        }
        addView(video, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        videoController = controller;
    }

    private static void event(@Nullable VideoEventListener listener, String name, @Nullable int[] params) {
        if (listener != null) {
            listener.onVideoEvent(name, params);
        }
    }

    @Nullable
    public VideoController getVideoController() {
        return videoController;
    }
}
