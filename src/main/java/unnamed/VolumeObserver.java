/*
 * Reports the normalized level of audio stream 3 to a ProgressListener. start records the current
 * level, reports it at once and registers for changes under Settings.System. Each later onChange
 * recomputes the level and reports it only if it differs from the last one. Until start runs,
 * lastVolume holds 0.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

public final class VolumeObserver extends ContentObserver {
    private final AudioManager audioManager;
    public final Context context;
    private final VolumeNormalizer volumeNormalizer;
    private final ProgressListener callback;
    /**
     * Last reported level, compared with each new reading so that repeats are dropped.
     */
    private float lastVolume;

    public VolumeObserver(Handler handler, Context context, VolumeNormalizer volumeNormalizer, ProgressListener callback) {
        super(handler);
        this.context = context;
        AudioManager audioManager = (AudioManager) this.context.getSystemService(StringDecoder2.decode(""));
        this.audioManager = audioManager;
        this.volumeNormalizer = volumeNormalizer;
        this.callback = callback;
    }

    private void notifyCallback() {
        this.callback.onProgress(this.lastVolume);
    }

    private float currentVolumeRatio() {
        // The current and maximum volumes are passed to VolumeNormalizer.normalize to form the
        // ratio.
        int currentVolume = this.audioManager.getStreamVolume(3);
        int maxVolume = this.audioManager.getStreamMaxVolume(3);
        return VolumeNormalizer.normalize(currentVolume, maxVolume);
    }

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        float newVolume = this.currentVolumeRatio();
        // Exact float comparison: a settings change that leaves the level as it was produces no
        // callback.
        if ((newVolume != this.lastVolume)) {
            this.lastVolume = newVolume;
            this.notifyCallback();
        }
    }

    public final void start() {
        this.lastVolume = this.currentVolumeRatio();
        this.notifyCallback();
        ContentResolver contentResolver = this.context.getContentResolver();
        // With descendants set to true, changes to any system setting under this URI reach
        // onChange. The check there filters out those that do not move the volume.
        contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }
}
