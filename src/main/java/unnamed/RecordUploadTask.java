/*
 * Queues JSON records in the DownloadQueue under Priority.NONE and uploads them in batches,
 * filling a short batch with Priority.SINGLE records. The UploadBatchPolicy session supplies the
 * batch size, the delays and the count threshold.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

class RecordUploadTask extends AbstractLoader {
   RecordUploadTask(Context context, MessageDispatcher messageDispatcher) {
      super(context, messageDispatcher);
   }

   /**
    * Returns -1 when nothing is pending. If the pending count is above the session count, it
    * returns 5000 ms; otherwise it returns the Wi-Fi or default delay. Example: 30 pending with a
    * threshold of 20 gives 5000.
    */
   public long getRetryDelay() {
      int count = this.getPendingCount();
      if (count <= 0) {
         return -1L;
      } else {
         UploadBatchPolicy settings = this.getSession();
         long delay = NetworkUtilsKt.isWifiConnected(this.context) ? this.getSession().getWifiDelay() : settings.getDefaultDelay();
         return settings.getCount() < count ? 5000L : delay;
      }
   }

   int getPendingCount() {
      return this.getFetcher().countItems(Priority.NONE);
   }

   void saveRecords(JSONObject values) {
      this.getFetcher().enqueue(Priority.NONE, values);
   }

   public boolean upload() {
      // Uploads only while loading is set and error is not set.
      if (!this.isLoading()) {
         return false;
      } else if (this.isError()) {
         return false;
      } else {
         UploadBatchPolicy settings = this.getSession();
         DownloadQueue fetcher = this.getFetcher();
         int maxCount = settings.getBatchSize();
         List records = fetcher.peekItems(Priority.NONE, maxCount);
         if (records.size() == 0) {
            // An empty queue clears loading, so later calls return false at once.
            this.loading = false;
            return false;
         } else {
            // Fill up the batch with records of the other type
            if (records.size() < maxCount) {
               records.addAll(fetcher.peekItems(Priority.SINGLE, maxCount - records.size()));
            }

            // error is set before reporting, so further upload calls return false while that flag
            // stays set.
            this.error = true;
            this.report(records);
            return true;
         }
      }
   }
}
