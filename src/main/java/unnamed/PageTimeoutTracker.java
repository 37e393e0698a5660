/*
 * Singleton that fires a timeout callback from foreground ticks once ten minutes have passed since
 * the last resume. All state is static, and the class registers itself with ForegroundTicker when
 * it is loaded.
 */
package unnamed;

public final class PageTimeoutTracker implements ForegroundTicker.TickListener {
    private static TimeoutListener timeoutListener;

    private static long lastResumeTime;

    /**
     * INSTANCE is initialized before the static block runs, so the block registers a non-null
     * listener.
     */
    public static final PageTimeoutTracker INSTANCE = new PageTimeoutTracker();

    private static String pageName = StringDecoder.decode("");

    public final String getCurrentPage() {
        return currentPage;
    }

    private static String currentPage = "";
    static {
        ( ForegroundTicker.INSTANCE).addPersistentListener(INSTANCE);
    }

    private  PageTimeoutTracker() {
    }

    public final void setCurrentPage(String  page) {
        NullChecks.checkNotNullParameter(page, StringDecoder.decode(""));
        currentPage = page;
    }

    public final void setTimeoutListener(TimeoutListener listener) {
        timeoutListener = listener;
    }

    public final void markResumed() {
        // Until this is called, lastResumeTime is 0. That means the first tick always sees more
        // than ten minutes elapsed and fires the timeout.
        lastResumeTime = System.currentTimeMillis();
    }

    @Override
    public void onTick(boolean isForeground) {
        long currentTime = System.currentTimeMillis();

        // The elapsed time is logged in whole seconds, so 90,500 ms logs as 90.
        AppLog2.debug( StringDecoder.decode(""),
                pageName + StringDecoder.decode("") + (currentTime - lastResumeTime) / 1000);

        // 距上次恢复不足十分钟则不触发超时
        if (currentTime - lastResumeTime < 600000) return;
        // Resetting the time means the next timeout needs another full ten minutes. For example, a
        // timeout at t fires again no sooner than t + 600,000 ms.
        lastResumeTime = currentTime;
        if (timeoutListener != null) {
            timeoutListener.onTimeout();
        }
    }

    public interface TimeoutListener {
        void onTimeout();
    }
}
