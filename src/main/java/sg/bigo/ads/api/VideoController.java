package sg.bigo.ads.api;

/** Plays, pauses and tells the state of the video of an ad; tells the app what the video does. */
public interface VideoController {
    boolean isPlaying();

    boolean isPaused();

    void play();

    void pause();

    void mute(boolean mute);

    void setVideoLifeCallback(VideoLifeCallback callback);

    VideoLifeCallback getVideoLifeCallback();

    LoadHTMLCallback getLoadHTMLCallback();

    ProgressChangeListener getProgressChangeListener();

    /** The video of the ad is downloaded and can play. */
    void notifyResourceReady();

    /** What the video does: starts, plays on, pauses, ends, is muted or unmuted. */
    interface VideoLifeCallback {
        void onVideoStart();

        void onVideoPlay();

        void onVideoPause();

        void onVideoEnd();

        void onMuteChange(boolean muted);
    }

    /** A VideoLifeCallback that also hears the video going to and from full screen. */
    interface ExtendedVideoLifeCallback extends VideoLifeCallback {
        void onVideoFullscreenEnter();

        void onVideoFullscreenExit();
    }

    /** Whether the html end card of the ad loaded. */
    interface LoadHTMLCallback {
        void onLoadSuccess();

        void onLoadFailed();
    }

    interface ProgressChangeListener {
        void onProgressChanged(int positionMs, int durationMs);
    }
}
