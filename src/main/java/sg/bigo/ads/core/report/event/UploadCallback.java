package sg.bigo.ads.core.report.event;

import java.util.List;

import sg.bigo.ads.common.HttpClient;
import sg.bigo.ads.common.cache.model.TimedCacheItem;

/** Settles a batch of events after its upload: sent ones leave the store, others wait again. */
final class UploadCallback implements HttpClient.ResponseCallback {
    private final EventUploader uploader;
    private final List<TimedCacheItem> batch;

    UploadCallback(EventUploader uploader, List<TimedCacheItem> batch) {
        this.uploader = uploader;
        this.batch = batch;
    }

    @Override
    public void onSuccess(String body) {
        uploader.store.completeBatch(batch, true);
    }

    @Override
    public void onFailure(int category, int code, String message) {
        uploader.store.completeBatch(batch, false);
        uploader.scheduleUpload();
    }
}
