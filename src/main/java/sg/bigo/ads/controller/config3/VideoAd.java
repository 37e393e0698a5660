/*
 * Ad subclass for type 3 that adds optional video details and an end card, plus rewarded and
 * closed flags that callers set. Video details are parsed only when a nested object is present.
 * The end card is built from the same top-level JSON through AdSettings, so it is never null. Each
 * flag starts false and has a setter but no way to clear it.
 */
package sg.bigo.ads.controller.config3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

import sg.bigo.ads.api.core.AdSlot;
import sg.bigo.ads.api.core.AdTiming;
import sg.bigo.ads.api.model.AdRequestInfo;

import static unnamed.StringDecoder2.decode;

public final class VideoAd extends AdItem implements AdSlot {

    /**
     * Becomes true through markRewarded and is never reset.
     */
    private boolean rewarded;
    private boolean closed;
    @Nullable
    protected VideoInfo videoInfo;
    @NonNull
    protected final EndCard endCard;

    protected VideoAd(long requestId, @NonNull AdTiming request, @NonNull AdRequestInfo slot,
        @NonNull JSONObject json) {
        super(requestId, request, slot, json);
        JSONObject videoInfoJson = json.optJSONObject(decode(""));
        ClickInfo clickInfo;
        // videoInfo stays null when the nested object is absent.
        if (videoInfoJson != null) {
            clickInfo = new ClickInfo(videoInfoJson);
            this.videoInfo = clickInfo;
        }
        this.endCard = new AdSettings(json);
    }

    @Override
    public final boolean isRewardAvailable() {
        // Reward availability is bit 32 of the priority mask: priority 33 gives true, and 16 gives
        // false.
        return hasPriorityFlag(32);
    }

    @Nullable
    @Override
    public final VideoInfo getVideoInfo() {
        return this.videoInfo;
    }

    @NonNull
    @Override
    public final EndCard getEndCard() {
        return this.endCard;
    }

    @Override
    public final void markRewarded() {
        this.rewarded = true;
    }

    @Override
    public final boolean isRewarded() {
        return this.rewarded;
    }

    @Override
    public final void markClosed() {
        this.closed = true;
    }

    @Override
    public final boolean isClosed() {
        return this.closed;
    }
}
