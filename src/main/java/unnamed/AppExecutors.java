/*
 * Provides two shared executors built once in the static initializer. One posts each command to
 * the main thread's looper, so the command runs later on the UI thread in queue order. The other
 * runs the command at once on the calling thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class AppExecutors {
    private static final Executor mainThreadExecutor;
    static {
        Executor executor = new Executor() {
            private final Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public void execute(@NonNull Runnable command) {
                this.handler.post(command);
            }
        };
        mainThreadExecutor = executor;
        // Runs the command inside execute, so the work finishes before execute returns, on
        // whichever thread submitted it.
        executor = new Executor() {
            @Override
            public void execute(@NonNull Runnable command) {
                command.run();
            }
        };
        directExecutor = executor;
    }

    private static final Executor directExecutor;

    public static Executor getMainThreadExecutor() {
        return mainThreadExecutor;
    }

    public static Executor getDirectExecutor() {
        return directExecutor;
    }
}
