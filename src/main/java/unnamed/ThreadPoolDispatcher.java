/*
 * Runs coroutine tasks on one process-wide executor, created on first dispatch and kept in a
 * volatile field. The static initializer reads a system property for the requested parallelism and
 * fails class initialization on a value that is not a positive integer. createExecutor first tries
 * a pool class found by reflection. It reuses that class's shared instance only when no
 * parallelism was requested and isPoolUsable accepts it, and otherwise constructs one with
 * getParallelism threads. Any failure falls back to a fixed pool of daemon threads, and rejected
 * tasks go to DefaultExecutor.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadPoolDispatcher extends Resource2 {

    private static final String name = Strings2.decode("");
    /**
     * Holds -1 when the property is absent, and otherwise a value of at least 1.
     */
    private static final int requestedParallelism;
    public static final ThreadPoolDispatcher INSTANCE = new ThreadPoolDispatcher();
    /**
     * Read without a lock on dispatch's fast path. It is written only inside the synchronized
     * getExecutor, which re-checks it so that two executors are never created.
     */
    private static volatile Executor pool;
    private static boolean reflectionDisabled;

    private ThreadPoolDispatcher() {
    }

    /**
     * Numbers threads from a counter shared within one pool, and marks them daemon so idle pool
     * threads do not keep the JVM alive.
     */
    private static final Thread createThread(AtomicInteger atomicInteger, Runnable runnable) {
        Thread thread = new Thread(runnable, String.format(Strings2.decode(""), atomicInteger.incrementAndGet()));
        thread.setDaemon(true);
        return thread;
    }

    private final ExecutorService createFixedPool() {
        final AtomicInteger atomicInt = new AtomicInteger();
        return Executors.newFixedThreadPool(getParallelism(), runnable -> createThread(atomicInt, runnable));
    }

    private static final void emptyTask() {
    }

    /**
     * An explicit property value wins. Otherwise the result is one less than the processor count,
     * floored at 1, so 8 processors give 7 threads and 1 processor gives 1.
     */
    private final int getParallelism() {
        Integer maxPoolSize = requestedParallelism > 0 ? Integer.valueOf(requestedParallelism) : null;
        return maxPoolSize != null ? maxPoolSize.intValue() : Math.max(Runtime.getRuntime().availableProcessors() - 1, 1);
    }

    private final synchronized Executor getExecutor() {
        Executor executor = pool;
        if (executor == null) {
            executor = createExecutor();
            pool = executor;
        }
        return executor;
    }

    // Prefers a pool class loaded by reflection; falls back to a fixed daemon pool.
    private final ExecutorService createExecutor() {
        Class<?> poolClass;
        // With a security manager installed, reflection is skipped and the fixed pool is used.
        if (System.getSecurityManager() != null) {
            return createFixedPool();
        }
        try {
            poolClass = Class.forName(Strings2.decode(""));
        } catch (Throwable unused) {
            poolClass = null;
        }
        if (poolClass == null) {
            return createFixedPool();
        }
        // The shared instance is considered only when the property was absent
        // (requestedParallelism is -1). An explicit value always builds a new pool of that size
        // below.
        if (!reflectionDisabled && requestedParallelism < 0) {
            boolean usable = false;
            ExecutorService executorService = null;
            try {
                Object invoke = poolClass.getMethod(Strings2.decode("")).invoke(null, new Object[0]);
                if (invoke instanceof ExecutorService) {
                    executorService = (ExecutorService) invoke;
                }
            } catch (Throwable unused2) {
            }
            if (executorService != null) {
                if (INSTANCE.isPoolUsable(poolClass, executorService)) {
                    usable = true;
                }
                if (!usable) {
                    executorService = null;
                }
                if (executorService != null) {
                    return executorService;
                }
            }
        }
        try {
            // Constructs the reflected class with an int parallelism argument. A result that is
            // not an ExecutorService, or any exception, yields the fixed pool.
            Object newInstance = poolClass.getConstructor(Integer.TYPE).newInstance(Integer.valueOf(INSTANCE.getParallelism()));
            if (!(newInstance instanceof ExecutorService)) {
                newInstance = null;
            }
            ExecutorService executorService2 = (ExecutorService) newInstance;
            return executorService2 == null ? createFixedPool() : executorService2;
        } catch (Throwable unused3) {
            return createFixedPool();
        }
    }

    /**
     * The single INSTANCE serves the whole process, so closing it is refused with an exception.
     */
    @Override
    public void close() {
        String decode = Strings2.decode("");
        throw new IllegalStateException(decode.toString());
    }

    /**
     * On RejectedExecutionException, such as from an executor that has been shut down, the task
     * runs through DefaultExecutor.runFallback instead of being dropped.
     */
    @Override
    public void dispatch(CoroutineContext executionContext, Runnable runnable) {
        try {
            Executor executor2 = pool;
            if (executor2 == null) {
                executor2 = getExecutor();
            }
            EmptyContextProvider.getEmptyContext();
            executor2.execute(runnable);
        } catch (RejectedExecutionException unused) {
            EmptyContextProvider.getEmptyContext();
            DefaultExecutor.INSTANCE.runFallback(runnable);
        }
    }

    /**
     * Submits an empty task, then reflectively calls a no-arg method on the pool and expects an
     * Integer. The pool counts as usable only if that value is at least 1, so 0, a non-Integer
     * result or any reflection failure rejects it.
     */
    public final boolean isPoolUsable(Class<?> cls, ExecutorService executorService) {
        Object obj;
        executorService.submit(new Runnable() {
            @Override
            public final void run() {
                ThreadPoolDispatcher.emptyTask();
            }
        });
        try {
            Object invoke = cls.getMethod(Strings2.decode("")).invoke(executorService, new Object[0]);
            if (!(invoke instanceof Integer)) {
                invoke = null;
            }
            obj = (Integer) invoke;
        } catch (Throwable unused) {
            obj = null;
        }
        if (obj != null) {
            return ((Number) obj).intValue() >= 1;
        }
        return false;
    }

    @Override
    public String toString() {
        return Strings2.decode("");
    }

    static {
        // When the property is absent the value is -1, and "4" gives 4. "0", or anything
        // toIntOrNull cannot parse, throws IllegalStateException, which fails class
        // initialization.
        String property = null;
        try {
            property = System.getProperty(Strings2.decode(""));
        } catch (Throwable unused) {
        }
        int num;
        if (property == null) {
            num = -1;
        } else {
            Integer parsed = StringChecks.toIntOrNull(property);
            if (parsed == null || parsed.intValue() < 1) {
                String str = String.format(Strings2.decode(""), property);
                throw new IllegalStateException(str.toString());
            }
            num = parsed;
        }
        requestedParallelism = num;
    }
}
