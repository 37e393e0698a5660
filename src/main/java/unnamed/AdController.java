package unnamed;

import android.app.Activity;
import android.os.SystemClock;

/**
 * Splash task that follows the loading of the ads (BigoAdManager) while the splash shows: it
 * never holds the chain back itself; SplashLoadGate asks it whether the ads are in.
 */
public final class AdController implements LoadGate {
    private long startedAt;
    private long loadedAt;

    public AdController(Activity activity) {
    }

    // 1 when an ad has loaded, else 0.
    public final int getLoadState() {
        return isLoaded() ? 1 : 0;
    }

    // Seconds from the start of the chain until the ads loaded (or until now while they load).
    public final float getLoadTime() {
        long end = loadedAt > 0L ? loadedAt : SystemClock.elapsedRealtime();
        return (end - startedAt) / 1000.0F;
    }

    public final boolean isLoaded() {
        if (loadedAt == 0L && Boolean.TRUE.equals(BigoAdManager.INSTANCE.getLoadedState().getValue())) {
            loadedAt = SystemClock.elapsedRealtime();
        }
        return loadedAt > 0L;
    }

    @Override
    public boolean isEnabled() {
        isLoaded();
        return true;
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
