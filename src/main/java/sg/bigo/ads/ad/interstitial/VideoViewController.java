package sg.bigo.ads.ad.interstitial;

import android.widget.VideoView;

import androidx.annotation.NonNull;

import sg.bigo.ads.api.VideoController;

/** The VideoController of an ad page: plays and pauses the ad's video in its VideoView. */
public final class VideoViewController implements VideoController {
    private final VideoView videoView;
    private boolean paused;

    public VideoViewController(@NonNull VideoView videoView) {
        this.videoView = videoView;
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
}
