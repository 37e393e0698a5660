package sg.bigo.ads.api;

/** Plays, pauses and tells the state of the video of an ad. */
public interface VideoController {
    boolean isPlaying();

    boolean isPaused();

    void play();

    void pause();
}
