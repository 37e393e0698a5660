package sg.bigo.ads.core.report.queue;

import java.util.List;

import sg.bigo.ads.common.HttpClient;
import sg.bigo.ads.common.cache.model.CacheItem;

/** Settles a batch of queued events after its upload: sent ones leave the store, others wait again. */
final class UploadCallback implements HttpClient.ResponseCallback {
    private final EventUploader uploader;
    private final List<CacheItem> batch;

    UploadCallback(EventUploader uploader, List<CacheItem> batch) {
        this.uploader = uploader;
        this.batch = batch;
    }

    @Override
    public void onSuccess(String body) {
        uploader.store.onUploaded(batch, true);
    }

    @Override
    public void onFailure(int category, int code, String message) {
        uploader.store.onUploaded(batch, false);
        uploader.scheduleRetry();
    }
}
