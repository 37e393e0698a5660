/*
 * Plays an ad video by tying a MediaPlayerWrapper to a VideoTextureView that fills this
 * FrameLayout. The play status is changed both by this view's own calls and by the wrapper's
 * callbacks, which the constructor points back here, so it always reflects the latest of either. A
 * start asked for while loading is held in a flag and replayed once the wrapper reports it is
 * prepared. The texture's Surface is made when the texture becomes available and is dropped when
 * the texture is destroyed or the view is released.
 */
package sg.bigo.ads.core.player.mediaplayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * A view that plays the video of an ad on a {@link VideoTextureView}, through a
 * {@link MediaPlayerWrapper}. Its play status: 0 nothing loaded, 1 loading, 2 played to the end,
 * 3 playing, 4 paused, 5 failed.
 */
public class PlayerView extends FrameLayout implements MediaPlayerWrapper.Callback2, TextureView.SurfaceTextureListener {
    public static final int IDLE = 0;
    public static final int LOADING = 1;
    public static final int COMPLETED = 2;
    public static final int PLAYING = 3;
    public static final int PAUSED = 4;
    public static final int FAILED = 5;

    private final MediaPlayerWrapper player = new MediaPlayerWrapper();
    private final VideoTextureView textureView;
    /**
     * Volatile so that a read on another thread sees the latest status written by a call or a
     * callback.
     */
    private volatile int playStatus = IDLE;
    private boolean startWhenReady;
    private Surface videoSurface;

    public PlayerView(@NonNull Context context, int videoWidth, int videoHeight, int scaleMode) {
        super(context);
        player.listener = this;
        textureView = new VideoTextureView(context, videoWidth, videoHeight, scaleMode);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Loads the video of the url (a file, the local proxy or the network). */
    public void setVideoUrl(String url) {
        // The status is set before the load so that a start() arriving before preparation is
        // deferred rather than sent to an unprepared player.
        playStatus = LOADING;
        player.load(url);
    }

    public int getPlayStatus() {
        return playStatus;
    }

    public void start() {
        if (playStatus == LOADING) {
            startWhenReady = true;
            return;
        }
        // The status moves to PLAYING only if the wrapper reports success; otherwise it keeps its
        // old value.
        if (player.start()) {
            playStatus = PLAYING;
        }
    }

    public void pause() {
        // Clearing the flag also cancels a start that was requested during loading.
        startWhenReady = false;
        if (playStatus == PLAYING && player.pause()) {
            playStatus = PAUSED;
        }
    }

    public void setMuted(boolean muted) {
        player.setMuted(muted);
    }

    public void release() {
        player.release();
        playStatus = IDLE;
        releaseVideoSurface();
    }

    private void releaseVideoSurface() {
        if (videoSurface != null) {
            videoSurface.release();
            videoSurface = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        // Any earlier Surface is released first, so at most one is held at a time.
        releaseVideoSurface();
        videoSurface = new Surface(surface);
        player.player.setSurface(videoSurface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        // Playback is paused before the Surface is released; returning true lets the TextureView
        // release the SurfaceTexture itself.
        pause();
        releaseVideoSurface();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
    }

    @Override
    public void onStart() {
        playStatus = PLAYING;
    }

    @Override
    public void onFailure(int errCode, String err) {
        playStatus = FAILED;
    }

    @Override
    public void onPrepared2(MediaPlayer mediaPlayer) {
        // Prepared means ready but not running. For example, setVideoUrl then start() gives
        // LOADING with the flag set, and this callback then moves the status to PAUSED and then
        // start() moves it to PLAYING.
        playStatus = PAUSED;
        if (startWhenReady) {
            // The flag is cleared before start() so that a later prepare does not start playback
            // again on its own.
            startWhenReady = false;
            start();
        }
    }

    @Override
    public boolean onInfo2(int what) {
        return false;
    }

    @Override
    public boolean onError2(int what, int extra) {
        playStatus = FAILED;
        // Returns true to report the error as handled.
        return true;
    }

    @Override
    public void onResume() {
        playStatus = PLAYING;
    }

    @Override
    public void onPause() {
        playStatus = PAUSED;
    }

    @Override
    public void onStop() {
        playStatus = IDLE;
    }

    @Override
    public void onRelease() {
        playStatus = IDLE;
    }

    @Override
    public void onCompletion2() {
        playStatus = COMPLETED;
    }

    @Override
    public void onVideoSizeChanged2() {
    }
}
