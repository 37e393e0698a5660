/*
 * Process-wide singleton that registers itself with ForegroundTicker when the class loads. It
 * turns those ticks into at most one callback per minute for a single listener and logs the
 * elapsed seconds.
 */
package unnamed;

public final class ElapsedTimeTracker implements ForegroundTicker.TickListener {

    public static final ElapsedTimeTracker INSTANCE;
    /**
     * Starts at 0, so the first tick after loading always passes the one-minute check.
     */
    private static long lastTickTime = 0L;
    private static ElapsedTimeTracker.TickListener listener;

    private static String label = StringDecoder2.decode("");

    private static boolean enabled = true;

    public final void setListener(ElapsedTimeTracker.TickListener listener) {
        ElapsedTimeTracker.listener = listener;
    }

    public final void setEnabled(boolean enabled) {
        ElapsedTimeTracker.enabled = enabled;
    }

    private ElapsedTimeTracker() {
    }

    @Override
    public void onTick(boolean isForeground) {
        long now = System.currentTimeMillis();
        // Fire at most once a minute.
        if (now - lastTickTime < 60000L) {
            return;
        }
        AppLog2.debug(StringDecoder2.decode(""),
                      label + StringDecoder2.decode("") + (now - lastTickTime) / 1000L
        );
        // When disabled, the timestamp is not advanced, so every later tick logs again and the
        // first tick after re-enabling fires.
        if (!enabled) {
            return;
        }
        lastTickTime = now;
        if (listener != null) {
            listener.onTick();
        }
    }

    public final void resetTimer() {
        lastTickTime = System.currentTimeMillis();
    }

    static {
        INSTANCE = new ElapsedTimeTracker();
        ForegroundTicker.INSTANCE.addPersistentListener(INSTANCE);
    }

    public interface TickListener {
        void onTick();
    }
}
