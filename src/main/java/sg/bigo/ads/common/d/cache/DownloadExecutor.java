/*
 * Lazily creates one shared thread pool for download tasks. It has 5 core threads, a maximum of 8,
 * and a 3000 ms keep-alive for threads above the core. Its LinkedBlockingQueue is unbounded, so
 * offers never fail and the pool does not grow past the 5 core threads. AbortPolicy rejects tasks
 * only after shutdown.
 */
package sg.bigo.ads.common.d.cache;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import sg.bigo.ads.common.thread.NamedThreadFactory;

import unnamed.StringDecoder2;

class DownloadExecutor extends ThreadPoolExecutor {

    private static DownloadExecutor instance;

    private DownloadExecutor(TimeUnit timeUnit, BlockingQueue<Runnable> blockingQueue, ThreadFactory threadFactory, RejectedExecutionHandler rejectedExecutionHandler) {
        super(5, 8, 3000, timeUnit, blockingQueue, threadFactory, rejectedExecutionHandler);
    }

    /**
     * The method is synchronized, so only one caller can reach createInstance while instance is
     * still null.
     */
    protected static synchronized DownloadExecutor getInstance() {
        if (instance == null) {
            synchronized (DownloadExecutor.class) {
                if (instance == null) {
                    createInstance();
                }
            }
        }
        return instance;
    }

    private synchronized static void createInstance() {
        instance = new DownloadExecutor(TimeUnit.MILLISECONDS, new LinkedBlockingQueue(),
                new NamedThreadFactory(StringDecoder2.decrypt("")), new AbortPolicy());
    }
}
