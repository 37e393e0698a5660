/*
 * Declares six values for batched uploading: three delays as long and three sizes or counts as
 * int.
 */
package unnamed;

public interface UploadBatchPolicy {
   long getDefaultDelay();

   int getMaxBatchSize();

   int getBatchSize();

   int getCount();

   long getWifiDelay();

   long getDelay();
}
