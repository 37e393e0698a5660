/*
 * Reads playback limits from JSON, each defaulting to zero when absent.
 */
package sg.bigo.ads.controller.config3;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import sg.bigo.ads.api.core.RichAdItem;

import unnamed.StringDecoder2;

public final class PlayPolicy implements RichAdItem.Policy {

   private final int minDuration;
   private final long minSize;
   private final int maxCount;
   private final long maxSize;

    /**
     * VideoAd2 passes the whole ad object here rather than a nested one, so these keys sit beside
     * the ad's other fields.
     */
    public PlayPolicy(@NonNull JSONObject json) {
        this.minDuration = json.optInt(StringDecoder2.decode(""), 0);
        this.minSize = json.optLong(StringDecoder2.decode(""), 0L);
        this.maxCount = json.optInt(StringDecoder2.decode(""), 0);
        this.maxSize = json.optLong(StringDecoder2.decode(""), 0L);
    }

    @Override
    public final int getMinDuration() {
        return minDuration;
    }

    @Override
    public final long getMinSize() {
        return minSize;
    }

    @Override
    public final int getMaxCount() {
        return maxCount;
    }

    @Override
    public final long getMaxSize() {
        return maxSize;
    }
}
