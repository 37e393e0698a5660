/*
 * Keeps a running long total per offer id in one MMKV store, exposed through the INSTANCE
 * singleton. The store is fetched from mmkvLazy on every access, and each key is keyPrefix
 * followed by the decimal offer id.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public final class MmkvCounter {
    private static final String mmkvName;
    private static final String keyPrefix;
    public static final MmkvCounter INSTANCE;
    private static final ValueSupplier<MMKV> mmkvLazy;

    private final MMKV getMmkv() {
        Object value = mmkvLazy.getValue();
        IntrinsicChecks.checkNotNullExpressionValue(value, StringDecoder2.decode(""));
        return (MMKV)value;
    }

    public final long getCounter(int offerId) {
        return getMmkv().getLong(keyPrefix + offerId, 0L);
    }

    public final void addValue(int offerId, long value) {
        long curValue = this.getCounter(offerId);
        // Adds onto the stored total. For example, with 5 stored, addValue(id, 3) writes 8; a
        // missing key reads as 0, so the first call stores value itself.
        getMmkv().putLong(keyPrefix + offerId, value + curValue);
    }

    private MmkvCounter() {
    }

    static {
        mmkvName = StringDecoder2.decode("");
        keyPrefix = StringDecoder2.decode("");
        INSTANCE = new MmkvCounter();
        mmkvLazy = ConfigFactory.create(MmkvProvider.INSTANCE);
    }
}
