/*
 * Holds six upload tuning values. Hard-coded defaults are set first, then each one is overridden
 * from the account preference store when a store exists. The UploadBatchPolicy getters expose the
 * values under different names.
 */
package unnamed;

public class BatchSettings implements UploadBatchPolicy {
    public int batchSize;
    public int minBatchSize;
    public int maxBatchSize;
    public int sessionTimeoutMs;
    public int connectTimeoutMs;
    public int readTimeoutMs;

    public BatchSettings(AppComponents2 appComponents) {
        // When getAccountInfo returns null, these defaults stay as they are, because the
        // constructor returns before any preference read.
        batchSize = 40;
        minBatchSize = 80;
        maxBatchSize = 80;
        sessionTimeoutMs = 7200000;
        connectTimeoutMs = 30000;
        readTimeoutMs = 120000;
        PreferenceStore2 accountInfo = appComponents.getAccountInfo();
        if (accountInfo == null) {
            return;
        }
        // Each read passes the field's current default as the fallback, and any stored value of
        // zero or below is replaced by the default; for example, a stored -5 for the batch size
        // yields 40.
        int i = batchSize;
        // Fetches the batch size from preferences
        i = accountInfo.getInt(StringResolver.resolve(StringDecoder.decode("")), i);
        if (i <= 0) {
            i = 40;
        }
        batchSize = i;
        // Fetches the connection timeout from the preferences
        i = connectTimeoutMs;
        i = accountInfo.getInt(StringResolver.resolve(StringDecoder.decode("")), i);
        if (i <= 0) {
            i = 30000;
        }
        connectTimeoutMs = i;
        // Fetches the read timeout from the preferences
        i = readTimeoutMs;
        i = accountInfo.getInt(StringResolver.resolve(StringDecoder.decode("")), i);
        if (i <= 0) {
            i = 120000;
        }
        readTimeoutMs = i;
        // Fetches the session timeout from the preferences
        i = sessionTimeoutMs;
        i = accountInfo.getInt(StringResolver.resolve(StringDecoder.decode("")), i);
        if (i <= 0) {
            i = 7200000;
        }
        sessionTimeoutMs = i;
        // Fetches the min batch size from the preferences
        i = minBatchSize;
        i = accountInfo.getInt(StringResolver.resolve(StringDecoder.decode("")), i);
        if (i <= 0) {
            i = 80;
        }
        minBatchSize = i;
        // Fetches the max batch size from the preferences
        i = maxBatchSize;
        i = accountInfo.getInt(StringResolver.resolve(StringDecoder.decode("")), i);
        if (i <= 0) {
            i = 80;
        }
        maxBatchSize = i;
    }

    @Override
    public long getDefaultDelay() {
        // The delay getters map onto the timeout fields: this one returns readTimeoutMs,
        // getWifiDelay returns connectTimeoutMs and getDelay returns sessionTimeoutMs, each
        // widened to long.
        return (long)readTimeoutMs;
    }

    @Override
    public int getMaxBatchSize() {
        return maxBatchSize;
    }

    @Override
    public int getBatchSize() {
        return batchSize;
    }

    @Override
    public int getCount() {
        // getCount returns minBatchSize, while getMaxBatchSize and getBatchSize return their
        // like-named fields.
        return minBatchSize;
    }

    @Override
    public long getWifiDelay() {
        return (long)connectTimeoutMs;
    }

    @Override
    public long getDelay() {
        return (long)sessionTimeoutMs;
    }
}
