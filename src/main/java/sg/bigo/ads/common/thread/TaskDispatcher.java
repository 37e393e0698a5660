/*
 * Runs Runnables on one of four handlers chosen by an int type: types 0, 1 and 3 use lazily
 * started HandlerThreads, and type 2 and any unknown type go to the main looper. enqueue wraps
 * each task in a TaskWrapper and then a LooperBoundTask, posts that object, and records it in
 * pendingTasks under the caller's Runnable so cancel can find what was actually posted.
 * TaskWrapper drops the record when it starts and passes thrown errors to registered listeners.
 * Methods that touch the handlers are synchronized on the class, and pendingTasks is also locked
 * on its own because TaskWrapper edits it from worker threads.
 */
package sg.bigo.ads.common.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import sg.bigo.ads.common.utils.CommonInit;

import unnamed.StringDecoder2;

public final class TaskDispatcher {
    private static HandlerThread defaultThread;
    private static NamedHandler defaultHandler;
    private static HandlerThread ioThread;
    private static NamedHandler ioHandler;
    private static HandlerThread bgThread;
    private static NamedHandler bgHandler;
    static NamedHandler mainHandler;
    static NamedHandler watchdogHandler;
    /**
     * Keyed by the caller's Runnable, not by the posted wrapper; each value holds the wrapper and
     * its type.
     */
    static final WeakHashMap<Object, PendingTask> pendingTasks = new WeakHashMap<>();
    public static List<ExceptionListener> listeners;
    /**
     * When true, TaskWrapper lets a task's exception escape to the looper instead of catching it.
     */
    static boolean rethrowErrors = false;

    static {
        // Runs when the class is first used, before any task can be queued.
        CommonInit.init();
    }

    public static void post(int threadType, Runnable runnable) {
        enqueue(threadType, runnable, 0L);
    }

    public static void postDelayed(int threadType, Runnable runnable, long delayMillis) {
        enqueue(threadType, runnable, delayMillis);
    }

    /**
     * Looks up the wrapper that enqueue stored for this task; a task that has started running or
     * was never queued has no record, so nothing happens.
     */
    public static synchronized void cancel(Runnable task) {
        final Handler taskHandler;
        if (task == null) {
            return;
        }
        final PendingTask pendingTask = pendingTasks.get(task);
        if (pendingTask != null && pendingTask.task != null) {
            switch (pendingTask.threadType) {
                case 0:
                    taskHandler = defaultHandler;
                    break;
                case 1:
                    taskHandler = ioHandler;
                    break;
                case 2:
                    taskHandler = mainHandler;
                    break;
                case 3:
                    taskHandler = bgHandler;
                    break;
                case 1024:
                    // Type 1024 tasks are run right away instead of being dropped.
                    pendingTask.task.run();
                    taskHandler = null;
                    break;
                default:
                    taskHandler = null;
                    break;
            }
            if (taskHandler != null) {
                final Runnable nullableTask = pendingTask.task;
                // removeCallbacks must get the posted wrapper, because the caller's own Runnable
                // was never posted.
                taskHandler.removeCallbacks(nullableTask);
            }
            synchronized (pendingTasks) {
                pendingTasks.remove(task);
            }
        }
    }

    public interface ExceptionListener {
        void onError(Throwable th);
    }

    /**
     * The list is created on first use; a listener added twice is called once per entry.
     */
    public static synchronized void addExceptionListener(@NonNull ExceptionListener listener) {
        if (listeners == null) {
            listeners = new ArrayList();
        }
        listeners.add(listener);
    }

    public static boolean isOnIoThread() {
        // Returns false until the IO thread has been created.
        return ioThread == Thread.currentThread();
    }

    private static synchronized void enqueue(int threadType, Runnable task, long delayMillis) {
        Handler targetHandler;
        final TaskWrapper wrappedTask;

        LooperBoundTask watchdogWrapper;
        if (task == null) {
            return;
        }
        if (mainHandler == null) {
            initMainHandler();
        }
        switch (threadType) {
            case 0:
                if (defaultThread == null) {
                    initDefaultThread();
                }
                targetHandler = defaultHandler;
                break;
            case 1:
                if (ioThread == null) {
                    initIoThread();
                }
                targetHandler = ioHandler;
                break;
            case 2:
                targetHandler = mainHandler;
                break;
            case 3:
                if (bgThread == null) {
                    initBgThread();
                }
                targetHandler = bgHandler;
                break;
            default:
                targetHandler = mainHandler;
                break;
        }
        if (targetHandler == null) {
            return;
        }
        Looper callerLooper = Looper.myLooper();
        if (callerLooper == null) {
            // A thread without a looper, such as a plain worker thread, records the main looper
            // instead.
            callerLooper = mainHandler.getLooper();
        }
        wrappedTask = new TaskWrapper(task, callerLooper);
        watchdogWrapper = new LooperBoundTask(callerLooper, targetHandler, wrappedTask);
        synchronized (pendingTasks) {
            pendingTasks.put(task, new PendingTask(watchdogWrapper, threadType));
        }
        // A delay of 0 from post still goes through the queue, so the task never runs inside this
        // call.
        targetHandler.postDelayed(watchdogWrapper, delayMillis);
    }

    /**
     * On the main thread the task runs at once and synchronously, so it cannot be cancelled; on
     * any other thread it is queued as type 2.
     */
    public static void runOnMain(Runnable task) {
        if (isMainThread()) {
            task.run();
        } else {
            enqueue(2, task, 0L);
        }
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    static final class PendingTask {
        final Runnable task;
        final Integer threadType;

        public PendingTask(Runnable runnable, Integer num) {
            task = runnable;
            threadType = num;
        }
    }

    private static synchronized void initDefaultThread() {
        // Rechecks under the lock so that concurrent first calls create only one thread.
        if (defaultThread == null) {
            // The second argument is an android.os.Process priority, where larger values are less
            // favoured; the three threads use 10, 5 and 0.
            defaultThread = new HandlerThread(StringDecoder2.decode(""), 10);
            defaultThread.start();
            defaultHandler = new NamedHandler(StringDecoder2.decode(""), defaultThread.getLooper());
        }
    }

    private static synchronized void initIoThread() {
        if (ioThread == null) {
            ioThread = new HandlerThread(StringDecoder2.decode(""), 5);
            ioThread.start();
            ioHandler = new NamedHandler(StringDecoder2.decode(""), ioThread.getLooper());
        }
    }

    private static synchronized void initBgThread() {
        if (bgThread == null) {
            bgThread = new HandlerThread(StringDecoder2.decode(""), 0);
            bgThread.start();
            bgHandler = new NamedHandler(StringDecoder2.decode(""), bgThread.getLooper());
        }
    }

    private static synchronized void initMainHandler() {
        if (mainHandler == null) {
            mainHandler = new NamedHandler(StringDecoder2.decode(""), Looper.getMainLooper());
        }
    }
}
