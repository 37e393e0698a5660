package unnamed;

import android.app.Activity;
import android.os.SystemClock;

/**
 * Splash task of the first launch: follows the loading of the remote configuration (AppCore)
 * and asks for it again when the no-network dialog (CouponDialog) goes away. SplashLoadGate
 * asks it whether the configuration is in.
 */
public final class AdLoader implements LoadGate {
    private long startedAt;
    private long loadedAt;

    public AdLoader(Activity activity, CouponDialog networkGate) {
    }

    // The network is back: fetch the configuration again.
    public final void onDialogDismissed() {
        if (!isLoaded()) {
            AppCore.getInstance().scheduleFlush();
        }
    }

    // Seconds from the start of the chain until the configuration loaded (or until now).
    public final float getLoadTime() {
        long end = loadedAt > 0L ? loadedAt : SystemClock.elapsedRealtime();
        return (end - startedAt) / 1000.0F;
    }

    public final boolean isLoaded() {
        if (loadedAt == 0L && AppCore.getInstance().isReady()) {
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
