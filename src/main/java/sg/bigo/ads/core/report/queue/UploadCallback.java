package sg.bigo.ads.core.report.queue;

import java.util.List;

import sg.bigo.ads.common.BatchUploadCallback;
import sg.bigo.ads.common.cache.model.CacheItem;

/** Settles a batch of queued events after its upload. */
final class UploadCallback extends BatchUploadCallback {
    UploadCallback(EventUploader uploader, List<CacheItem> batch) {
        super(sent -> uploader.store.onUploaded(batch, sent), uploader::scheduleRetry);
    }
}
