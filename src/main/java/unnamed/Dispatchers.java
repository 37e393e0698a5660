/*
 * Supplies the app's main-thread and default dispatchers. getMain creates one MainLooperDispatcher
 * on first use, using double-checked locking on a volatile field. That dispatcher posts blocks to
 * a Handler on the main looper, and hands a block to the shared pool when posting fails.
 * getImmediate returns a variant that runs a block in place when the caller is already on the main
 * thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

// kotlinx Dispatchers: getMain() is Main (the main looper),
// getDefault() is Default (the shared pool).
public final class Dispatchers {
    private static volatile MainThreadDispatcher main;

    private Dispatchers() {
    }

    // Dispatchers.Main
    public static MainThreadDispatcher getMain() {
        MainThreadDispatcher result = main;
        // The volatile read and the second check under the lock make concurrent first calls share
        // one instance.
        if (result == null) {
            synchronized (Dispatchers.class) {
                if (main == null) {
                    main = new MainLooperDispatcher(false);
                }
                result = main;
            }
        }
        return result;
    }

    // Dispatchers.Default
    public static kotlinx.coroutines.v1uBHa_y getDefault() {
        return ThreadPoolDispatcher.INSTANCE;
    }

    // Runs blocks on the main looper's thread.
    static final class MainLooperDispatcher extends MainThreadDispatcher {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final boolean immediate;
        private volatile MainLooperDispatcher immediateDispatcher;

        MainLooperDispatcher(boolean immediate) {
            this.immediate = immediate;
        }

        @Override
        public MainThreadDispatcher getImmediate() {
            if (immediate) {
                return this;
            }
            // Not synchronized: racing first calls may each create an immediate instance, and the
            // one written last is kept.
            MainLooperDispatcher result = immediateDispatcher;
            if (result == null) {
                result = new MainLooperDispatcher(true);
                immediateDispatcher = result;
            }
            return result;
        }

        @Override
        public boolean isDispatchNeeded(CoroutineContext context) {
            // The plain dispatcher always dispatches; the immediate one dispatches only when
            // called off the main thread.
            return !immediate || Looper.myLooper() != Looper.getMainLooper();
        }

        @Override
        public void dispatch(CoroutineContext context, Runnable block) {
            // Handler.post returns false when the main looper is quitting; the block then runs on
            // the shared pool instead of being dropped.
            if (!handler.post(block)) {
                ThreadPoolDispatcher.INSTANCE.dispatch(context, block);
            }
        }

        @Override
        public String toString() {
            return immediate ? "Dispatchers.Main.immediate" : "Dispatchers.Main";
        }
    }
}
