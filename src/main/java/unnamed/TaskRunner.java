package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * A singleton utility for managing background and main thread operations.
 */
public class TaskRunner {

  /** The singleton instance. */
  public static volatile TaskRunner instance = new TaskRunner();

  /** Executor that runs tasks handed to {@link #executeOnIo(Runnable)}. */
  private NamedExecutor ioExecutor = NamedExecutor.getInstance(StringDecoder.decode(StringDecoder2.decode("")), false);

  /** Handler to post runnables to the UI thread. */
  private Handler mainHandler = new Handler(Looper.getMainLooper());

  /** Dedicated background thread for delayed tasks. */
  private HandlerThread backgroundThread;

  /** Handler for the dedicated background thread. */
  private Handler backgroundHandler;

  /**
   * Constructs a new TaskRunner and starts its background thread.
   */
  private TaskRunner() {
    backgroundThread = new HandlerThread(StringDecoder.decode(StringDecoder2.decode("")));
    backgroundThread.start();
    backgroundHandler = new Handler(backgroundThread.getLooper());
  }

  /**
   * Posts a runnable to the background thread after a specified delay.
   *
   * @param runnable The task to run.
   * @param delayMillis The delay in milliseconds.
   */
  public static void postToBackgroundDelayed(Runnable runnable, long delayMillis) {
    ensureLoaded();
    instance.backgroundHandler.postDelayed(runnable, delayMillis);
  }

  /**
   * Posts a runnable to the main (UI) thread.
   *
   * @param runnable The task to run.
   */
  public static void postToMain(Runnable runnable) {
    ensureLoaded();
    instance.mainHandler.post(runnable);
  }

  /**
   * Posts a runnable to a background thread with a delay.
   * This is functionally equivalent to {@link #postToBackgroundDelayed(Runnable, long)}.
   *
   * @param runnable The task to run.
   * @param delayMillis The delay in milliseconds.
   */
  public static void postDelayed(Runnable runnable, long delayMillis) {
    ensureLoaded();
    postToBackgroundDelayed(runnable, delayMillis);
  }

  /**
   * No-op marker call.
   *
   * @return Always returns 1.
   */
  private static int ensureLoaded() {
    return 1;
  }

  /**
   * Submits a task to the executor.
   *
   * @param runnable The task to run.
   */
  public void run(Runnable runnable) {
    executeOnIo(runnable);
  }

  public static void executeOnIo(Runnable runnable) {
    ensureLoaded();
    instance.ioExecutor.execute(runnable);
  }
}
