package sg.bigo.ads.common.http;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import sg.bigo.ads.common.ExecutorPoolConfig;
import sg.bigo.ads.common.thread.NamedThreadFactory;
import sg.bigo.ads.common.net.RequestListener;
import sg.bigo.ads.common.request.AbstractRequest;

import unnamed.StringDecoder2;

/**
 * Task that hands a {@link AbstractRequest} to its {@link RequestListener} and to
 * {@link #onExecute(AbstractRequest, RequestListener)} on an executor.
 * Shared executor pools are available from the static getters
 * (e.g., {@link #getIoExecutor()}, etc.)
 */
public class TaskExecutor implements Runnable {

    private final AbstractRequest request;
    private final RequestListener listener;

    @NonNull
    private final ExecutorService executor;

    private static final Map<String, ExecutorService> pools = new HashMap<>();

    @Nullable
    private static ExecutorPoolConfig config;

    /**
     * Constructor with params.
     *
     * @param executor executor to launch this request task, or null for a shared pool.
     * @param request  the network request represented by subclass of {@link AbstractRequest}.
     * @param listener the listener notified when the task runs.
     */
    public TaskExecutor(
            @Nullable final ExecutorService executor,
            final AbstractRequest request,
            final RequestListener listener) {
        this.executor = executor == null ? getPool(StringDecoder2.decode(""), 5) : executor;
        this.request = request;
        this.listener = listener;
    }

    /**
     * Get a default executor for internal use.
     *
     * @return default executor got from internal thread pool.
     */
    @NonNull
    public static ExecutorService getDefaultExecutor() {
        return getPool(StringDecoder2.decode(""), 5);
    }

    @NonNull
    private static synchronized ExecutorService getPool(final String tag, final int threadCount) {
        ExecutorService pool;
        final String finalTag = TextUtils.isEmpty(tag) ? StringDecoder2.decode("") : tag;
        if ((pool = pools.get(finalTag)) == null) {
            ThreadPoolExecutor threadPool = new ThreadPoolExecutor(threadCount, threadCount, 10L,
                    TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                    new NamedThreadFactory(finalTag));
            threadPool.allowCoreThreadTimeOut(true);
            pool = threadPool;
            pools.put(finalTag, pool);
        }
        return pool;
    }

    /**
     * Set config for executors pool.
     *
     * @param config pool size config, or null for the defaults.
     */
    public static void setConfig(@Nullable ExecutorPoolConfig config) {
        TaskExecutor.config = config;
    }

    /**
     * Intentionally empty.
     */
    public static void prepare() {
    }

    @NonNull
    public static ExecutorService getIoExecutor() {
        return getPool(StringDecoder2.decode(""), config != null ? config.ioPoolSize() : 3);
    }

    @NonNull
    public static ExecutorService getSerialExecutor() {
        return getPool(StringDecoder2.decode(""), config != null ? config.serialPoolSize() : 2);
    }

    @NonNull
    public static ExecutorService getParallelExecutor() {
        return getPool(StringDecoder2.decode(""), config != null ? config.parallelPoolSize() : 12);
    }

    @NonNull
    public static ExecutorService getDownloadExecutor() {
        return getPool(StringDecoder2.decode(""), config != null ? config.downloadPoolSize() : 3);
    }

    @NonNull
    public static ExecutorService getUploadExecutor() {
        return getPool(StringDecoder2.decode(""), config != null ? config.uploadPoolSize() : 3);
    }

    @NonNull
    public static ExecutorService getComputeExecutor() {
        return getPool(StringDecoder2.decode(""), config != null ? config.computePoolSize() : 10);
    }

    @NonNull
    public static ExecutorService getEventExecutor() {
        return getPool(StringDecoder2.decode(""), config != null ? config.eventPoolSize() : 5);
    }

    /**
     * Hook called by {@link #run()} after the listener was notified.
     *
     * @param request the network request represented by subclass of {@link AbstractRequest}.
     * @param listener the callback listener for the result receiving.
     */
    protected void onExecute(AbstractRequest request, RequestListener listener) {
    }

    /**
     * Start this task by using the provided {@link #executor}.
     */
    public final void start() {
        executor.execute(this);
    }

    /**
     * Notifies the listener and calls
     * {@link #onExecute(AbstractRequest, RequestListener)}.
     */
    @Override
    public final void run() {
        if (listener != null) {
            listener.onStart(request);
        }
        onExecute(request, listener);
    }
}
