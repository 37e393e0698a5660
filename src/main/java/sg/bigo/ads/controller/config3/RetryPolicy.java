/*
 * Holds retry settings parsed from JSON together with progress state that a caller updates. The
 * constructor fixes the enabled flag, a percentage and two delays, which are configured in seconds
 * and stored in milliseconds. Callers feed the elapsed time through setElapsedMillis and read
 * getPercent, which maps that time onto a percentage. The paused flag is only stored and returned.
 */
package sg.bigo.ads.controller.config3;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import org.json.JSONObject;

import sg.bigo.ads.api.core.RichAdItem;

import unnamed.StringDecoder;

public final class RetryPolicy implements RichAdItem.Retry {

    private final boolean enabled;
    private final int maxPercent;
    private final long minDelayMillis;
    private final long maxDelayMillis;

    private boolean paused = false;
    private long elapsedMillis;

    public RetryPolicy(@NonNull JSONObject json) {
        // Only the exact value 1 enables the policy; a missing key defaults to 0, so the policy is
        // off.
        this.enabled = json.optInt(StringDecoder.decode(""), 0) == 1;
        this.maxPercent = json.optInt(StringDecoder.decode(""), 50);
        // Seconds are converted to milliseconds, so the defaults become 6000 and 15000.
        this.minDelayMillis = json.optLong(StringDecoder.decode(""), 6L) * 1000;
        this.maxDelayMillis = json.optLong(StringDecoder.decode(""), 15L) * 1000;
    }

    @Override // sg.bigo.ads.api.core.RichAdItem.Retry
    public final long getElapsedMillis() {
        return this.elapsedMillis;
    }

    @Override // sg.bigo.ads.api.core.RichAdItem.Retry
    public final void setElapsedMillis(long elapsedMillis) {
        this.elapsedMillis = elapsedMillis;
    }

    @Override // sg.bigo.ads.api.core.RichAdItem.Retry
    public final void setPaused(boolean paused) {
        this.paused = paused;
    }

    @Override // sg.bigo.ads.api.core.RichAdItem.Retry
    public final boolean isEnabled() {
        return this.enabled;
    }

    // 100 until the minimum delay has passed; then maxPercent up to the maximum delay,
    // scaled down by maxDelay / elapsed below 1.5 x maxDelay, and two thirds of maxPercent beyond.
    @Override // sg.bigo.ads.api.core.RichAdItem.Retry
    @IntRange(from = 1, to = 100)
    public final int getPercent() {
        if (this.enabled) {
            long elapsed = this.elapsedMillis;
            long minDelay = this.minDelayMillis;
            if (elapsed > minDelay) {
                long maxDelay = this.maxDelayMillis;
                // With the defaults maxPercent 50 and maxDelay 15000: elapsed 10000 gives 50;
                // elapsed 20000 is below 22500, so it gives 50*15000/20000 = 37; elapsed 30000
                // gives 33. The product is computed as a long before dividing.
                return elapsed <= maxDelay ? this.maxPercent : elapsed < 3 * maxDelay / 2 ? (int) ((this.maxPercent * maxDelay) / elapsed) : (this.maxPercent * 2) / 3;
            }
        }
        return 100;
    }

    @Override // sg.bigo.ads.api.core.RichAdItem.Retry
    public final boolean isPaused() {
        return this.paused;
    }
}
