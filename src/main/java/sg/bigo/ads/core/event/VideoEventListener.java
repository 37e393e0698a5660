package sg.bigo.ads.core.event;

import androidx.annotation.Nullable;

/** Hears the events of an ad's video player by name, with their values (position, volume, ...). */
public interface VideoEventListener {
    void onVideoEvent(String event, @Nullable int[] params);
}
