/*
 * Keeps one shared ticker that pushes each progress value to every registered animation and ties
 * impression tracking to the screen state. getInstance builds the instance on first use.
 * onProgress stores the value and sets it as the scale of each observer in the CallbackRegistry
 * singleton, which is fetched on the first call. start makes this object the ScreenStateMonitor
 * listener, starts the ViewImpressionTracker if the screen is on now, then starts playback, which
 * must already be assigned.
 */
package unnamed;

import java.util.Collections;

public final class FrameTicker implements ProgressListener, ScreenStateMonitor.Listener2 {
    public float progress = 0;
    private static FrameTicker instance;
    private final FrameClock clock;
    private final Constants interpolator;
    public VolumeObserver playback;
    private CallbackRegistry registry;

    private FrameTicker(Constants linearInterpolator, FrameClock frameClock) {
        interpolator = linearInterpolator;
        clock = frameClock;
    }

    public static FrameTicker getInstance() {
        if (instance == null) {
            FrameClock frameClock = new FrameClock();
            Constants linearInterpolator = new Constants();
            instance = new FrameTicker(linearInterpolator, frameClock);
        }
        return instance;
    }

    @Override
    public final void onProgress(float value) {
        progress = value;
        if (registry == null) {
            registry = CallbackRegistry.getInstance();
        }
        // The read-only view keeps this loop from changing the observer collection; every observer
        // receives the same raw value.
        for (ActiveAnimation animatable : Collections.unmodifiableCollection(registry.observers)) {
            // 设置动画进度
            animatable.bridge.setScale(value);
        }
    }

    public final void start() {

        ScreenStateMonitor.getInstance().listener = this;
        ScreenStateMonitor.getInstance().register();

        if (ScreenStateMonitor.getInstance().isScreenOn()) {
            ViewImpressionTracker.getInstance().start();
        }

        playback.start();
    }

    @Override
    public final void onScreenStateChanged(boolean screenOn) {
        if (screenOn) {
            ViewImpressionTracker.getInstance().start();
        } else {
            ViewImpressionTracker.getInstance().stop();
        }
    }
}
