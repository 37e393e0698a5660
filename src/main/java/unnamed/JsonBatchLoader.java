/*
 * Queues JSON records under Priority.SINGLE in the inherited fetcher and sends them in batches
 * through report, topping each batch up with Priority.NONE records. getDelayMs asks for a 5000 ms
 * delay while stored records remain, and returns -1 otherwise.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

class JsonBatchLoader extends AbstractLoader {

    JsonBatchLoader(Context context, MessageDispatcher dispatcher) {
        super(context, dispatcher);
    }

    public long getDelayMs() {
        return readStoredCount() > 0
                ? 5000L
                : -1L;
    }

    int readStoredCount() {
        return getFetcher().countItems(Priority.SINGLE);
    }

    void storeJson(JSONObject json) {
        getFetcher().enqueue(Priority.SINGLE, json);
    }

    public boolean tryLoadBatch() {
        // Returns false unless the loading flag is set and the error flag is clear. After a report
        // the error flag is set, so calls keep returning false while it stays set.
        if (!isLoading()) {
            return false;
        }

        if (isError()) {
            return false;
        }

        final UploadBatchPolicy session = getSession();
        final DownloadQueue fetcher = getFetcher();
        final int batchSize = session.getBatchSize();

        List<ResponseRecord> items = fetcher.peekItems(Priority.SINGLE, batchSize);
        if (items.size() == 0) {
            loading = false;
            return false;
        }

        // If there is capacity remaining in the batch, fill it with lower-priority items
        if (items.size() < batchSize) {
            // For a batch size of 40 with 25 SINGLE records, 15 NONE records are added.
            int lowPriorityAmount = batchSize - items.size();
            items.addAll(fetcher.peekItems(Priority.NONE, lowPriorityAmount));
        }

        error = true;
        report(items);

        return true;
    }
}
