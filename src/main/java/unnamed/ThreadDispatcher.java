/*
 * Offers static entry points that send work to the main thread, to a dedicated worker thread, or
 * to a named thread pool. All three belong to one instance built when the class is first loaded.
 * Its constructor starts the worker HandlerThread, and nothing here ever quits it. postDelayed
 * simply forwards to the worker path.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class ThreadDispatcher {

    private final Handler workerHandler;
    private final Handler mainHandler;
    private final NamedThreadPool background;
    private static final ThreadDispatcher instance = new ThreadDispatcher();

    private ThreadDispatcher() {
        background = NamedThreadPool.getInstance(StringDecoder2.decode(""), false);
        mainHandler = new Handler(Looper.getMainLooper());
        HandlerThread thread = new HandlerThread(StringDecoder2.decode(""));
        thread.start();
        workerHandler = new Handler(thread.getLooper());
    }

    public static void postToMain(Runnable runnable) {
        instance.mainHandler.post(runnable);
    }

    public static void postDelayedOnWorker(Runnable runnable, long delay) {
        instance.workerHandler.postDelayed(runnable, delay);
    }

    public static void postDelayed(Runnable runnable, long delay) {
        postDelayedOnWorker(runnable, delay);
    }

    public static void runInBackground(Runnable runnable) {
        instance.background.execute(runnable);
    }
}
