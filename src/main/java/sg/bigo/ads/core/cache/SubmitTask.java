package sg.bigo.ads.core.cache;

import java.util.List;

/** After a batch was uploaded: drops it from the queue and the store, and goes on with the rest. */
final class SubmitTask implements Runnable {
    private final ReportUploader uploader;
    private final List<CacheEntry> batch;

    SubmitTask(ReportUploader uploader, List<CacheEntry> batch) {
        this.uploader = uploader;
        this.batch = batch;
    }

    @Override
    public void run() {
        uploader.pending.removeAll(batch);
        CacheStore.deleteAll(batch);
        uploader.run();
    }
}
