/*
 * Builds the batch callback from two uploader hooks: the sent flag settles this batch in the
 * store, and scheduleUpload runs as the second hook.
 */
package sg.bigo.ads.core.report.event;

import java.util.List;

import sg.bigo.ads.common.BatchUploadCallback;
import sg.bigo.ads.common.cache.model.TimedCacheItem;

/** Settles a batch of events after its upload. */
final class UploadCallback extends BatchUploadCallback {
    UploadCallback(EventUploader uploader, List<TimedCacheItem> batch) {
        super(sent -> uploader.store.completeBatch(batch, sent), uploader::scheduleUpload);
    }
}
