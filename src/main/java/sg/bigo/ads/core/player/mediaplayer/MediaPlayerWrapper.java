/*
 * Wraps one Android MediaPlayer, registers itself for all six of its listener types, and turns
 * each player event and each failed call into calls on a single optional Callback2. Playback
 * starts by calling load, which resets the player, sets the URL and prepares it asynchronously on
 * dispatcher 1. onPrepared then sets prepared, and only after that does start play and begin a
 * progress task that repeats every 500 ms on dispatcher 2. The fields state, prepared, active and
 * started are shared by these methods and decide which calls are allowed, and a failed player call
 * reports a distinct onFailure code.
 */
package sg.bigo.ads.core.player.mediaplayer;

import android.media.MediaPlayer;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.common.thread.TaskDispatcher;
import sg.bigo.ads.common.utils.StringUtils;

import unnamed.StringDecoder2;

/**
 * 安卓自带的 native {@link MediaPlayer} 辅助类
 */
public final class MediaPlayerWrapper implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnVideoSizeChangedListener {

    /**
     * Receives every player event and failure; each onFailure code names the wrapper method that
     * failed, such as 9 for setting the source or 3 for start.
     */
    public interface Callback2 {
        // 播放器播放状态的回调接口
        void onStart();

        void onFailure(int errCode, String err);

        void onPrepared2(MediaPlayer mediaPlayer);

        boolean onInfo2(int i);

        boolean onError2(int i, int i1);

        void onResume();

        void onPause();

        void onStop();

        void onRelease();

        void onCompletion2();

        void onVideoSizeChanged2();

    }

    /**
     * Created once in the constructor and never replaced, so after release() this wrapper cannot
     * play again.
     */
    @NonNull
    MediaPlayer player;

    /**
     * Set only by onPrepared and cleared by release; start, getCurrentPosition and getDuration
     * check it before touching the player.
     */
    boolean prepared;
    /**
     * Not set anywhere in this class; while it is false, prepareSource, start and onPrepared
     * refuse to go on.
     */
    boolean active;
    private long prepareStartTime;

    // 当前播放器播放状态
    int state = 0;

    @Nullable
    Callback2 listener;

    // 间隔执行的进度任务
    final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onRelease();
            }
            if (state != 3 && state != 4 && state != 5) {
                TaskDispatcher.postDelayed(2, this, 500L);
            }


        }

    };

    // 是否已经通知给业务侧过开始播放
    private boolean started = false;
    boolean released = false;

    public MediaPlayerWrapper() {
        // 创建 native 的媒体播放器
        player = new MediaPlayer();
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnInfoListener(this);
        player.setOnPreparedListener(this);
        player.setOnVideoSizeChangedListener(this);
        player.setOnBufferingUpdateListener(this);
    }

    /**
     * reset comes before setDataSource so the same player can take a new URL after an earlier
     * load. A failure sends onError2 with MEDIA_ERROR_UNKNOWN and MEDIA_ERROR_IO and then
     * onFailure code 9, and returns false so load skips prepareAsync.
     */
    private boolean prepareSource(@NonNull String url) {
        try {
            if (!active) {
                AdLogger.log(0, StringDecoder2.decode(""), StringDecoder2.decode(""));
                return false;
            }
            AdLogger.print(0, Log.DEBUG, StringDecoder2.decode(""), StringDecoder2.decode("") + url);
            player.reset();
            player.setDataSource(url);
            return true;
        } catch (IOException | IllegalArgumentException | SecurityException | IllegalStateException e) {
            AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
            if (listener != null) {
                listener.onError2(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
                listener.onFailure(9, Log.getStackTraceString(e));
            }
            return false;
        }
    }

    private boolean prepareAsync() {
        try {
            AdLogger.print(0, Log.DEBUG, StringDecoder2.decode(""), StringDecoder2.decode(""));
            // The start time is recorded here so that onPrepared can log how long preparation
            // took.
            prepareStartTime = SystemClock.elapsedRealtime();
            player.prepareAsync();
            return true;
        } catch (IllegalStateException e) {
            if (listener != null) {
                listener.onFailure(10, Log.getStackTraceString(e));
            }
            AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
            return false;
        }
    }

    /**
     * An empty URL is ignored without any callback. Otherwise, source setup and preparation run
     * later on dispatcher 1, so the player is not prepared when this returns.
     */
    public final void load(final String url) {
        if (StringUtils.isEmpty(url)) {
            AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
            return;
        }
        TaskDispatcher.post(1, new Runnable() {
            @Override
            public void run() {
                if (prepareSource(url)) {
                    prepareAsync();
                }
            }
        });
    }

    public final boolean start() {
        try {
            if (prepared && active) {
                // A second start while the player is already playing returns true without
                // restarting the progress task or calling onResume.
                if (player.isPlaying()) {
                    AdLogger.print(0, Log.DEBUG, StringDecoder2.decode(""), StringDecoder2.decode(""));
                    return true;
                }
                player.start();
                if (!started) {
                    started = true;
                    if (listener != null) {
                        listener.onStart();
                    }
                }
                state = 2;
                AdLogger.print(0, Log.DEBUG, StringDecoder2.decode(""), StringDecoder2.decode(""));
                // The task is cancelled before it is posted, so repeated pause and start calls
                // never leave two copies running.
                TaskDispatcher.cancel(progressTask);
                TaskDispatcher.post(2, progressTask);
                if (listener != null) {
                    listener.onResume();
                }
                return true;
            } else {
                AdLogger.log(0, StringDecoder2.decode(""), StringDecoder2.decode(""));
                return false;
            }
        } catch (IllegalStateException e) {
            if (listener != null) {
                listener.onFailure(3, Log.getStackTraceString(e));
            }
            AdLogger.print(1, 3, StringDecoder2.decode(""), new StringBuilder(StringDecoder2.decode("")).append(e.getMessage()).toString());
            return false;
        }
    }

    public final boolean seek(int position) {
        try {
            AdLogger.print(0, Log.DEBUG, StringDecoder2.decode(""), StringDecoder2.decode("") + position);
            player.seekTo(position);
            return true;
        } catch (IllegalStateException e) {
            if (listener != null) {
                listener.onFailure(1, Log.getStackTraceString(e));
            }
            AdLogger.print(1, 3, StringDecoder2.decode(""), new StringBuilder(StringDecoder2.decode("")).append(e.getMessage()).toString());
            return false;
        }
    }

    /**
     * The return value is the requested flag, even when setVolume throws and onFailure code 14 has
     * been sent.
     */
    public final boolean setMuted(boolean muted) {
        try {
            if (!muted) {
                player.setVolume(1.0F, 1.0F);
            } else {
                player.setVolume(0.0F, 0.0F);
            }
        } catch (IllegalStateException e) {
            if (listener != null) {
                listener.onFailure(14, Log.getStackTraceString(e));
            }
            AdLogger.print(1, 3, StringDecoder2.decode(""), new StringBuilder(StringDecoder2.decode("")).append(e.getMessage()).toString());
        }
        return muted;
    }

    public final boolean pause() {
        try {
            // If pause throws, the progress task keeps running and state is unchanged, and
            // onFailure code 4 is sent instead.
            player.pause();
            TaskDispatcher.cancel(progressTask);
            state = 3;
            AdLogger.print(0, Log.DEBUG, StringDecoder2.decode(""), StringDecoder2.decode(""));
            if (listener != null) {
                listener.onPause();
            }
            return true;
        } catch (IllegalStateException e) {
            if (listener != null) {
                listener.onFailure(4, Log.getStackTraceString(e));
            }
            AdLogger.print(1, 3, StringDecoder2.decode(""), new StringBuilder(StringDecoder2.decode("")).append(e.getMessage()).toString());
            return false;
        }
    }


    /**
     * Returns 0 before onPrepared has run, and also after release.
     */
    public final int getCurrentPosition() {
        try {
            if (prepared) {
                return player.getCurrentPosition();
            }
            AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
            return 0;
        } catch (IllegalStateException e) {
            if (listener != null) {
                listener.onFailure(5, Log.getStackTraceString(e));
            }
            AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
            return 0;
        }
    }

    public final boolean stop() {
        try {
            player.stop();
            TaskDispatcher.cancel(progressTask);
            state = 4;
            AdLogger.print(0, Log.DEBUG, StringDecoder2.decode(""), StringDecoder2.decode(""));
            if (listener != null) {
                listener.onStop();
            }
            return true;
        } catch (IllegalStateException e) {
            if (listener != null) {
                listener.onFailure(6, Log.getStackTraceString(e));
            }
            AdLogger.print(1, 3, StringDecoder2.decode(""), new StringBuilder(StringDecoder2.decode("")).append(e.getMessage()).toString());
            return false;
        }
    }


    /**
     * state and prepared are reset even when release throws, but released stays false in that
     * case.
     */
    public final void release() {
        try {
            player.release();
            released = true;
            TaskDispatcher.cancel(progressTask);
        } catch (IllegalStateException e) {
            if (listener != null) {
                listener.onFailure(7, Log.getStackTraceString(e));
            }
            AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
        }
        state = 0;
        prepared = false;
        AdLogger.print(0, Log.DEBUG, StringDecoder2.decode(""), StringDecoder2.decode(""));
    }


    public final int getDuration() {
        try {
            if (prepared) {
                return player.getDuration();
            }
            AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
            return 0;
        } catch (IllegalStateException e) {
            if (listener != null) {
                listener.onFailure(8, Log.getStackTraceString(e));
            }
            AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
            return 0;
        }
    }

    /**
     * Only logs the buffer percent and does not forward it to the listener.
     */
    @Override
    public final void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        AdLogger.print(0, Log.DEBUG, StringDecoder2.decode(""), StringDecoder2.decode("") + percent);
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // state becomes 5 only when a listener is attached, but the progress task is cancelled
        // either way.
        TaskDispatcher.cancel(progressTask);
        if (listener != null) {
            state = 5;
            listener.onCompletion2();
        }
    }

    /**
     * With no listener, this cancels the progress task and returns true, which tells MediaPlayer
     * the error was handled, so onCompletion is not called. With a listener, the listener's result
     * decides that and the task is left running.
     */
    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        if (listener != null) {
            return listener.onError2(what, extra);
        }
        TaskDispatcher.cancel(progressTask);
        return true;
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        if (listener != null) {
            // Only the what code is forwarded, and extra is dropped.
            return listener.onInfo2(what);
        }
        return false;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // A prepare that finishes after active became false is dropped, so prepared stays false
        // and start keeps refusing.
        if (!active) {
            AdLogger.log(0, StringDecoder2.decode(""), StringDecoder2.decode(""));
            return;
        }
        state = 1;
        prepared = true;
        AdLogger.print(0, Log.DEBUG, StringDecoder2.decode(""), new StringBuilder(StringDecoder2.decode("")).append(SystemClock.elapsedRealtime() - prepareStartTime).toString());
        if (listener != null) {
            listener.onPrepared2(mediaPlayer);
        }
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        if (listener != null) {
            listener.onVideoSizeChanged2();
        }
    }


}
