/*
 * Runs a repeating tick on its own handler thread and passes each tick to listener sets, choosing
 * the set by whether the app is in the foreground. The static initializer creates the thread and
 * registers the singleton with ActivityTracker2 for state changes. It then seeds the foreground
 * flag and schedules the first tick. Each run reschedules itself, so ticks keep going. All state
 * is static and shared by callers and the handler thread.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ForegroundTicker implements Runnable, ActivityTracker2.Listener2 {
    public static final ForegroundTicker INSTANCE = new ForegroundTicker();
    private static final Set<TickListener> foregroundListeners;
    private static final Set<TickListener> backgroundListeners;
    private static final Set<TickListener> persistentListeners;
    private static Handler handler;
    private static boolean foreground;
    private static int tickCount;

    static {
        foregroundListeners = new LinkedHashSet<>();
        backgroundListeners = new LinkedHashSet<>();
        persistentListeners = new LinkedHashSet<>();
        // The thread name is a decoded prefix followed by the absolute hash code of the singleton.
        HandlerThread handlerThread = new HandlerThread(StringDecoder2.decode("") + Math.abs(INSTANCE.hashCode()));
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        ActivityTracker2.instance.addListener(INSTANCE);
        foreground = ActivityTracker2.instance.isInForeground();
        // INSTANCE is already assigned here because its field initializer comes before this block
        // in textual order.
        INSTANCE.scheduleTick();
    }

    private ForegroundTicker() {
    }

    public final boolean post(Runnable runnable) {
        IntrinsicChecks.checkNotNullParameter(runnable, StringDecoder2.decode(""));
        return handler.post(runnable);
    }

    public final void removeListener(TickListener tickListener) {
        IntrinsicChecks.checkNotNullParameter(tickListener, StringDecoder2.decode(""));
        foregroundListeners.remove(tickListener);
        backgroundListeners.remove(tickListener);
        persistentListeners.remove(tickListener);
    }

    public final void scheduleTick() {
        AppLog2.info(StringDecoder2.decode(""), StringDecoder2.decode("") + tickCount);
        // Removing pending callbacks first keeps at most one tick queued, so repeated calls
        // restart the 2000 ms delay instead of stacking extra ticks.
        handler.removeCallbacks(this);
        handler.postDelayed(this, 2000L);
    }

    /**
     * Moves a listener out of the other two sets into the persistent set, and returns early if it
     * is already there.
     */
    public final void addPersistentListener(TickListener tickListener) {
        IntrinsicChecks.checkNotNullParameter(tickListener, StringDecoder2.decode(""));
        if (persistentListeners.contains(tickListener)) {
            return;
        }
        foregroundListeners.remove(tickListener);
        backgroundListeners.remove(tickListener);
        persistentListeners.add(tickListener);
    }

    @Override
    public void run() {
        tickCount++;
        // Foreground ticks reach only foregroundListeners with true, and background ticks reach
        // only backgroundListeners with false.
        if (foreground) {
            Iterator<TickListener> it = foregroundListeners.iterator();
            while (it.hasNext()) {
                it.next().onTick(true);
            }
        } else {
            Iterator<TickListener> it2 = backgroundListeners.iterator();
            while (it2.hasNext()) {
                it2.next().onTick(false);
            }
        }
        // Persistent listeners get every tick, after the state-specific set, with the current
        // flag.
        Iterator<TickListener> it3 = persistentListeners.iterator();
        while (it3.hasNext()) {
            it3.next().onTick(foreground);
        }
        // Scheduling after the listeners finish means each delay counts from the end of this run,
        // so slow listeners push later ticks back.
        scheduleTick();
    }

    @Override
    public void onStateChanged(boolean state) {
        // This only records the state, and the next run picks its branch from it.
        foreground = state;
    }

    public interface TickListener {
        void onTick(boolean state);
    }
}
