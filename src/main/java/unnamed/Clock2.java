package unnamed;

public interface Clock2 {
   long getDefaultDelay();

   int getMaxBatchSize();

   int getBatchSize();

   int getCount();

   long getWifiDelay();

   long getDelay();
}
