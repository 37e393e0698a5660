/*
 * Keeps one executor per name in a static map and hands back the same one on each later request
 * for that name, so tasks posted under one name run one at a time in posting order.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/** One single-thread executor per name; its threads carry the name (daemon threads if asked). */
public final class NamedExecutor {
    private static final Map<String, NamedExecutor> executors = new HashMap<>();
    private final ExecutorService service;

    private NamedExecutor(final String name, final boolean daemon) {
        final AtomicInteger count = new AtomicInteger();
        service = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, name + "-" + count.incrementAndGet());
            t.setDaemon(daemon);
            return t;
        });
    }

    /**
     * The daemon flag applies only when the name is first seen; later calls with the other flag
     * get the existing executor unchanged.
     */
    public static synchronized NamedExecutor getInstance(String name, boolean daemon) {
        NamedExecutor executor = executors.get(name);
        if (executor == null) {
            executor = new NamedExecutor(name, daemon);
            executors.put(name, executor);
        }
        return executor;
    }

    public void execute(Runnable runnable) {
        service.execute(runnable);
    }
}
