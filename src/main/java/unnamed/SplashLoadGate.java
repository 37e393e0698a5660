package unnamed;

import android.app.Activity;
import android.os.SystemClock;

/**
 * Splash task that holds the chain for its time: the full time, or on the first launch
 * (waitForLoads) until both the ads (AdController) and the configuration (AdLoader) are in.
 */
public final class SplashLoadGate implements LoadGate {
    private final long durationMs;
    private final boolean waitForLoads;
    private final AdController adController;
    private final AdLoader adLoader;
    private long startedAt;

    public SplashLoadGate(Activity activity, long durationMs, boolean waitForLoads, AdController adController, AdLoader adLoader) {
        this.durationMs = durationMs;
        this.waitForLoads = waitForLoads;
        this.adController = adController;
        this.adLoader = adLoader;
    }

    @Override
    public boolean isEnabled() {
        if (SystemClock.elapsedRealtime() - startedAt >= durationMs) {
            return true;
        }
        return waitForLoads
                && adController != null && adController.isLoaded()
                && adLoader != null && adLoader.isLoaded();
    }

    @Override
    public void onStart() {
        startedAt = SystemClock.elapsedRealtime();
        EventHandlers.onStart(this);
    }

    @Override
    public void onStop() {
        EventHandlers.onStop(this);
    }

    @Override
    public boolean canHandle() {
        return EventHandlers.canHandle(this);
    }

    @Override
    public void onEvent() {
        EventHandlers.onEvent(this);
    }
}
