/*
 * Wraps a VideoView as the ad SDK's VideoController. Play, pause and the playing state go straight
 * to the view, while mute is kept as a flag and applied as the player's volume. The MediaPlayer is
 * only known once onPrepared is called, so a mute set earlier is stored and applied then. The
 * callback and listener fields are only held here for other code to fetch through the getters.
 */
package sg.bigo.ads.ad.interstitial;

import android.media.MediaPlayer;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sg.bigo.ads.api.VideoController;

/** The VideoController of an ad's VideoView: plays and pauses it, mutes its player. */
public final class VideoViewController implements VideoController {
    private final VideoView videoView;
    /**
     * Set by this controller's pause and cleared by its play, so it does not follow pauses or
     * stops made on the view directly.
     */
    private boolean paused;
    private boolean muted;
    @Nullable
    private MediaPlayer player;
    @Nullable
    private VideoLifeCallback videoLifeCallback;
    @Nullable
    private LoadHTMLCallback loadHTMLCallback;
    @Nullable
    private ProgressChangeListener progressChangeListener;

    public VideoViewController(@NonNull VideoView videoView) {
        this.videoView = videoView;
    }

    /** The player of the view is prepared: the mute setting applies to it. */
    public void onPrepared(@Nullable MediaPlayer mediaPlayer) {
        player = mediaPlayer;
        // Applies the stored flag again, so a mute(true) made before prepare still silences the
        // new player; with a null player only the flag is kept.
        mute(muted);
    }

    @Override
    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public void play() {
        paused = false;
        videoView.start();
    }

    @Override
    public void pause() {
        videoView.pause();
        paused = true;
    }

    @Override
    public void mute(boolean mute) {
        muted = mute;
        if (player != null) {
            // Volume 0 silences both channels, and 1 is full volume for left and right.
            float volume = mute ? 0f : 1f;
            player.setVolume(volume, volume);
        }
    }

    @Override
    public void setVideoLifeCallback(VideoLifeCallback callback) {
        videoLifeCallback = callback;
    }

    @Nullable
    @Override
    public VideoLifeCallback getVideoLifeCallback() {
        return videoLifeCallback;
    }

    public void setLoadHTMLCallback(@Nullable LoadHTMLCallback callback) {
        loadHTMLCallback = callback;
    }

    @Nullable
    @Override
    public LoadHTMLCallback getLoadHTMLCallback() {
        return loadHTMLCallback;
    }

    public void setProgressChangeListener(@Nullable ProgressChangeListener listener) {
        progressChangeListener = listener;
    }

    @Nullable
    @Override
    public ProgressChangeListener getProgressChangeListener() {
        return progressChangeListener;
    }

    /** The view plays its video from its uri, which the downloaded file now serves. */
    @Override
    public void notifyResourceReady() {
    }
}
