/*
 * Singleton over an MMKV store that holds counters and timestamps. Most values sit under fixed
 * keys. Two counters use a per-day key: a base key, then '_', then the day number from TimeKeeper,
 * so each new day reads back 0. Every getter returns 0 when nothing is stored.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public final class PreferenceStore {
    public static final PreferenceStore INSTANCE = new PreferenceStore();
    private static final ValueSupplier storeLazy;
    private static final String countKey = Strings2.decode("");
    private static final String dayCountKey = Strings2.decode("");
    private static final String timeKey = Strings2.decode("");
    private static final String totalKey = Strings2.decode("");
    private static final String lastTimeKey = Strings2.decode("");
    private static final String dayKey = Strings2.decode("");
    private static final String prefixKey = Strings2.decode("");
    private static final String sessionKey = Strings2.decode("");

    /**
     * Every accessor fetches the store through storeLazy and casts it to MMKV.
     */
    private final MMKV getStore() {
        Object value = storeLazy.getValue();
        return (MMKV) value;
    }

    public final void setLastTime(long time) {
        getStore().putLong(lastTimeKey, time);
    }

    /**
     * Same as setTime; both write timeKey.
     */
    public final void setCurrentTime(long time) {
        setTime(time);
    }

    public final void setTime(long time) {
        getStore().putLong(timeKey, time);
    }

    public final int getCount() {
        // The key is dayKey plus '_' and the day number. On day 42 it ends in _42.
        return getStore().getInt(dayKey + '_' + TimeKeeper.instance.getDayNumber(), 0);
    }

    /**
     * Unlike getCount, dayCountKey is a single fixed key and is not per day.
     */
    public final void setDayCount(int count) {
        getStore().putInt(dayCountKey, count);
    }

    public final void setTotalCount(int count) {
        getStore().putInt(totalKey, count);
    }


    public final int getCountToday() {
        return getStore().getInt(prefixKey + '_' + TimeKeeper.instance.getDayNumber(), 0);
    }

    public final long getTime() {
        return getStore().getLong(timeKey, 0L);
    }

    /**
     * Uses prefixKey for today's day number, paired with getCountToday.
     */
    public final void setCountToday(int value) {
        getStore().putInt(prefixKey + '_' + TimeKeeper.instance.getDayNumber(), value);
    }

    public final void setCount(int value) {
        getStore().putInt(dayKey + '_' + TimeKeeper.instance.getDayNumber(), value);
    }

    public final int getDayCount() {
        return getStore().getInt(dayCountKey, 0);
    }

    public final int getTotalCount() {
        return getStore().getInt(totalKey, 0);
    }

    public final long getLastTime() {
        return getStore().getLong(lastTimeKey, 0L);
    }

    private PreferenceStore() {
    }

    static {
        // This runs after INSTANCE is built; the constructor does not touch the store.
        storeLazy = ConfigFactory.create(MmkvFactory.INSTANCE);
    }
}
