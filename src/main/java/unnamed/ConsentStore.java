package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The splash's task chain: starts its tasks, checks them on the main thread every
 * {@link #CHECK_INTERVAL_MS} ms and, once every task that takes part is enabled, stops them and
 * tells its listener that the chain has finished. Declining the consent ends the chain.
 */
public final class ConsentStore {
    private static final long CHECK_INTERVAL_MS = 100L;

    private final List<LoadGate> tasks = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable check = this::checkTasks;
    private TaskChainListener listener;
    private boolean running;

    public final void setListener(TaskChainListener listener) {
        this.listener = listener;
    }

    public final void addTask(LoadGate task) {
        tasks.add(task);
    }

    public final void start() {
        if (running) {
            return;
        }
        running = true;
        if (listener != null) {
            listener.onChainStarted();
        }
        for (LoadGate task : tasks) {
            task.onStart();
        }
        handler.post(check);
    }

    public final void decline() {
        if (!running) {
            return;
        }
        running = false;
        handler.removeCallbacks(check);
        for (LoadGate task : tasks) {
            task.onStop();
        }
        if (listener != null) {
            listener.onReset();
        }
    }

    private void checkTasks() {
        if (!running) {
            return;
        }
        boolean allEnabled = true;
        for (LoadGate task : tasks) {
            if (!task.canHandle()) {
                continue;
            }
            task.onEvent();
            if (!task.isEnabled()) {
                allEnabled = false;
            }
        }
        if (!allEnabled) {
            handler.postDelayed(check, CHECK_INTERVAL_MS);
            return;
        }
        running = false;
        for (LoadGate task : tasks) {
            task.onStop();
        }
        if (listener != null) {
            listener.onChainFinished();
        }
    }
}
