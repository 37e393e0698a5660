/*
 * Decides when cached entries should be retried, and sends batches built from the fetcher's
 * queues. getRetryDelayMillis returns -1 when nothing is cached. It returns a fixed short delay
 * when the session count is below the cached count. Otherwise it compares the time since the last
 * stored timestamp with the session delay. onSuccess refreshes that timestamp, and tryFillQueue
 * reports a batch only while loading without error.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

class OfferQueueLoader extends AbstractLoader {

    OfferQueueLoader(Context context, MessageDispatcher dispatcher) {
        super(context, dispatcher);
    }

    // Returns -1 for no retry, 0 for an immediate retry, or a delay in milliseconds.
    long getRetryDelayMillis() {

        int cached = getCachedCount();
        if (cached <= 0) {
            return -1L;
        }

        UploadBatchPolicy session = getSession();
        int count = session.getCount();
        long delay = session.getDelay();

        // Example: a session count of 10 with 25 cached entries returns 5000 ms.
        if (count < cached) {
            return 5000L;
        }

        long now = System.currentTimeMillis();

        long lastTimeMillis = repository.getPreferences().getLong(StringDecoder.decode(StringDecoder2.decode("")), 0);

        // Zero means no timestamp has been stored yet. Storing now starts the wait window instead
        // of allowing an immediate retry; diff becomes 0, so -1 is returned unless delay is
        // negative.
        if (lastTimeMillis == 0) {

            repository.getPreferences().edit()
                    .putLong(StringDecoder.decode(StringDecoder2.decode("")), now)
                    .apply();

            lastTimeMillis = now;
        }

        // abs keeps a clock moved backwards from blocking retries. Example: delay 60000 and a last
        // time 90000 ms ago give diff 90000, so 0 is returned.
        long diff = Math.abs(now - lastTimeMillis);

        if (diff > delay) {
            return 0L;
        } else {
            return -1L;
        }
    }

    int getCachedCount() {
        return getFetcher().countItems(Priority.DOUBLE);
    }

    void saveCachedJson(JSONObject json) {
        getFetcher().enqueue(Priority.DOUBLE, json);
    }

    @Override
    public void onSuccess(List<ResponseRecord> events) {
        super.onSuccess(events);

        // commit writes synchronously, so the new timestamp is persisted before this method
        // returns.
        repository.getPreferences().edit()
                .putLong(StringDecoder.decode(StringDecoder2.decode("")), System.currentTimeMillis())
                .commit();
    }

    public boolean tryFillQueue() {
        if (!isLoading()) {
            return false;
        }
        if (isError()) {
            return false;
        }

        UploadBatchPolicy session = getSession();
        DownloadQueue downloadQueue = getFetcher();

        // Example: a batch size of 20 with 12 DOUBLE entries takes those 12, then tops up with 8
        // NONE entries.
        int maxCount = session.getBatchSize();
        List events = downloadQueue.peekItems(Priority.DOUBLE, maxCount);

        if (events.size() < maxCount) {
            events.addAll(downloadQueue.peekItems(Priority.NONE, maxCount - events.size()));
        }
        report(events);
        return true;
    }
}
