package sg.bigo.ads.common.d.cache;

import java.util.concurrent.ThreadPoolExecutor;

/** Runs the downloads of the media cache on the download pool. */
final class DownloadQueue {
    static final ThreadPoolExecutor executor = DownloadExecutor.getInstance();

    private DownloadQueue() {
    }

    static void cancel(Runnable task) {
        if (task != null) {
            executor.remove(task);
        }
    }

    static void clear() {
        executor.getQueue().clear();
    }
}
