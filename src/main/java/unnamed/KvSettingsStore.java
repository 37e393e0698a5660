/*
 * Settings store that keeps scalar values (flags, counters, timestamps and strings) in one MMKV
 * instance and delegates record lists to two caches: ItemCache for RedeemRecord and TaskCache for
 * LimitRecord. The MMKV instance and both caches come from ConfigFactory holders built over the
 * provider singletons, and every method reads its holder afresh. Besides plain getters and
 * setters, setRecordCounter keeps the stored counter above every LimitRecord bonus id, and
 * addRedeemRecord also bumps a per-redeem-id counter.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import java.util.Iterator;
import java.util.List;

public final class KvSettingsStore implements SettingsContract {

    private static final String TAG_SYNC_LOG = StringDecoder2.decode("");
    private static final String KEY_RESERVED = StringDecoder2.decode("");
    private static final String KEY_LAST_SYNC = StringDecoder2.decode("");
    private static final String KEY_RETRY_COUNT = StringDecoder2.decode("");
    private static final String KEY_MAX_ID = StringDecoder2.decode("");
    private static final String KEY_LAUNCHED = StringDecoder2.decode("");
    private static final String KEY_APP_KEY = StringDecoder2.decode("");
    private static final String KEY_USER_NAME = StringDecoder2.decode("");
    private static final String KEY_DEVICE_ID = StringDecoder2.decode("");
    private static final String KEY_VERSION = StringDecoder2.decode("");
    private static final String KEY_SYNC_PENDING = StringDecoder2.decode("");
    private static final String KEY_SESSION_ID = StringDecoder2.decode("");
    private static final String KEY_LAST_UPDATE = StringDecoder2.decode("");
    private static final String KEY_NOTIFIED = StringDecoder2.decode("");
    private static final String KEY_DEBUG = StringDecoder2.decode("");
    private static final String KEY_BOOT_FLAG = StringDecoder2.decode("");

    public static final KvSettingsStore INSTANCE = new KvSettingsStore();
    /**
     * Holders for the two caches and the MMKV store; each getter casts the holder's value to the
     * expected type.
     */
    private static final ValueSupplier abDaoHolder = ConfigFactory.create(AbDaoProvider.INSTANCE);
    private static final ValueSupplier brDaoHolder = ConfigFactory.create(BrDaoProvider.INSTANCE);
    private static final ValueSupplier storeHolder = ConfigFactory.create(StoreProvider.INSTANCE);

    private KvSettingsStore() {
    }

    private final MMKV getStore() {
        // The holder's value is null-checked before the cast, so a missing store fails here rather
        // than on first use.
        Object value = storeHolder.getValue();
        Intrinsics.checkNotNullExpressionValue(value, StringDecoder2.decode(""));
        return (MMKV) value;
    }

    static {
        // Static initializers run in text order, so this block must stay after the holder fields;
        // run earlier, it would call getValue on a null holder.
        INSTANCE.getAbDao();
        INSTANCE.getBrDao();
    }

    private final ItemCache getAbDao() {
        return (ItemCache) abDaoHolder.getValue();
    }

    private final TaskCache getBrDao() {
        return (TaskCache) brDaoHolder.getValue();
    }

    @Override
    public boolean isRecordLoaded() {
        return getStore().getBoolean(KEY_LAUNCHED, false);
    }

    @Override
    public String getRecordJson() {
        // Collapses a null result to an empty string, so callers of this and the other string
        // getters never receive null.
        String value = getStore().decodeString(KEY_SESSION_ID, "");
        return value != null ? value : "";
    }

    @Override
    public void clearBefore(long time) {
        getBrDao().removeById(time);
    }

    @Override
    public void setRecordCounter(long time) {
        // Finds the largest bonus id among all LimitRecords; with no records it stays 0.
        Iterator<LimitRecord> iterator = getBrDao().copyAll().iterator();
        long maxSyncTime = 0;
        while (iterator.hasNext()) {
            LimitRecord record = iterator.next();
            if (record.getBonusId() >= maxSyncTime) {
                maxSyncTime = record.getBonusId();
            }
        }
        // Keeps the stored counter strictly above every bonus id: with ids 5 and 9, time 7 stores
        // 10 and logs the adjustment, while time 12 stores 12. With no records, any time of 0 or
        // less stores 1.
        if (time <= maxSyncTime) {
            long nextTime = 1 + maxSyncTime;
            if (AppLog2.isEnabled()) {
                AppLog2.error(TAG_SYNC_LOG, StringDecoder2.decode("") + nextTime + StringDecoder2.decode("") + time + StringDecoder2.decode("") + maxSyncTime);
            }
            getStore().putLong(KEY_LAST_SYNC, nextTime);
        } else {
            getStore().putLong(KEY_LAST_SYNC, time);
        }
    }

    @Override
    public void setRevealed(boolean enabled) {
        getStore().putBoolean(KEY_NOTIFIED, enabled);
    }

    @Override
    public long getLimitStartTime() {
        // With nothing stored, this returns 1 rather than 0.
        return getStore().getLong(KEY_LAST_UPDATE, 1L);
    }

    public void incrementCounter(int index) {
        // Builds its key the same way getRedeemCount does, so each call raises that count by one.
        int next = getRedeemCount(index) + 1;
        getStore().putInt(StringDecoder2.decode("") + index, next);
    }

    @Override
    public void saveLimitRecord(LimitRecord record) {
        Intrinsics.checkNotNullParameter(record, StringDecoder2.decode(""));
        getBrDao().replaceTask(record);
    }

    @Override
    public void setUserName(String value) {
        Intrinsics.checkNotNullParameter(value, StringDecoder2.decode(""));
        getStore().encode(KEY_USER_NAME, value);
    }

    @Override
    public long getWithdrawCount() {
        return getStore().getLong(KEY_MAX_ID, 0L);
    }

    @Override
    public void setSettled(boolean flag) {
        // This setter commits the editor explicitly, which the other setters in this class do not.
        getStore().putBoolean(KEY_SYNC_PENDING, flag).commit();
    }

    @Override
    public void setTagName(String value) {
        Intrinsics.checkNotNullParameter(value, StringDecoder2.decode(""));
        getStore().encode(KEY_DEVICE_ID, value);
    }

    @Override
    public void saveRedeemRecord(RedeemRecord e) {
        Intrinsics.checkNotNullParameter(e, StringDecoder2.decode(""));
        getAbDao().replaceItem(e);
    }

    @Override
    public void setAccount(String value) {
        Intrinsics.checkNotNullParameter(value, StringDecoder2.decode(""));
        getStore().encode(KEY_APP_KEY, value);
    }

    @Override
    public List<RedeemRecord> getRedeemRecords() {
        // Returns only the items filed under the code of the default ResultCode, unlike
        // getAllRedeemRecords, which returns the cache's full snapshot.
        return getAbDao().findAllById(ResultCode.companion.getDefault().getCode());
    }

    @Override
    public void setWithdrawCount(long id) {
        getStore().putLong(KEY_MAX_ID, id);
    }

    @Override
    public void setRecordLoaded(boolean launched) {
        getStore().putBoolean(KEY_LAUNCHED, launched);
    }

    @Override
    public List<RedeemRecord> getAllRedeemRecords() {
        return getAbDao().snapshot();
    }

    @Override
    public boolean isRevealed() {
        return getStore().getBoolean(KEY_NOTIFIED, false);
    }

    @Override
    public String getAccount() {
        String value = getStore().decodeString(KEY_APP_KEY, "");
        return value != null ? value : "";
    }

    @Override
    public String getTagName() {
        String value = getStore().decodeString(KEY_DEVICE_ID, "");
        return value != null ? value : "";
    }

    @Override
    public void setRecordStarted(boolean debug) {
        getStore().putBoolean(KEY_DEBUG, debug);
    }

    @Override
    public void setAccountChangeCount(int version) {
        getStore().putInt(KEY_VERSION, version);
    }

    @Override
    public long getRecordCounter() {
        return getStore().getLong(KEY_LAST_SYNC, 0L);
    }

    @Override
    public List<LimitRecord> getLimitRecords() {
        return getBrDao().copyAll();
    }

    @Override
    public void addRedeemRecord(RedeemRecord e) {
        Intrinsics.checkNotNullParameter(e, StringDecoder2.decode(""));
        getAbDao().upsert(e);
        // Each add also bumps the counter for the record's redeem id; saveRedeemRecord replaces an
        // item without touching that counter.
        incrementCounter(e.getRedeemId());
    }

    @Override
    public boolean isSettled() {
        return getStore().getBoolean(KEY_SYNC_PENDING, false);
    }

    @Override
    public void putLimitRecord(LimitRecord record) {
        Intrinsics.checkNotNullParameter(record, StringDecoder2.decode(""));
        getBrDao().upsertTask(record);
    }

    @Override
    public RedeemRecord findRedeemRecord(int a, int b) {
        // mask 4: the third argument takes its default value
        return ItemCache.findItem$default(getAbDao(), a, b, 0L, 4, null);
    }

    @Override
    public void setRecordJson(String value) {
        Intrinsics.checkNotNullParameter(value, StringDecoder2.decode(""));
        getStore().encode(KEY_SESSION_ID, value);
    }

    @Override
    public RedeemRecord findRedeemRecordForLimit(int id, long time) {
        return getAbDao().findByKey(id, time);
    }

    @Override
    public LimitRecord findLimitRecord(long id) {
        return getBrDao().findById(id);
    }

    @Override
    public int getAccountChangeCount() {
        return getStore().getInt(KEY_VERSION, 0);
    }

    @Override
    public int getAttemptCount() {
        return getStore().getInt(KEY_RETRY_COUNT, 0);
    }

    @Override
    public int getRedeemCount(int index) {
        // Returns 0 for an index never incremented.
        return getStore().getInt(StringDecoder2.decode("") + index, 0);
    }

    @Override
    public boolean isAutoClaim() {
        // Reads the same key that setRecordStarted writes.
        return getStore().getBoolean(KEY_DEBUG, false);
    }

    @Override
    public void setAttemptCount(int count) {
        getStore().putInt(KEY_RETRY_COUNT, count);
    }

    @Override
    public void setLimitStartTime(long time) {
        getStore().putLong(KEY_LAST_UPDATE, time);
    }

    @Override
    public String getUserName() {
        String value = getStore().decodeString(KEY_USER_NAME, "");
        return value != null ? value : "";
    }
}
