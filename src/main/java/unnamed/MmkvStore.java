/*
 * A singleton facade over one MMKV instance that reads and writes a level, a counter, a timestamp,
 * a double and per-name integers under fixed decoded keys. Every accessor fetches the instance
 * through the value supplier built from MmkvInitializer, so all of them share the same store. The
 * getters return fixed defaults when a key is absent.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public final class MmkvStore {
    private static final String legacyKey = StringDecoder2.decode("");

    private static final String timestampKey = StringDecoder2.decode("");

    private static final String levelKey = StringDecoder2.decode("");

    private static final String counterKey = StringDecoder2.decode("");

    public static final MmkvStore INSTANCE;

    private static final ValueSupplier mmkvLazy;

    private static final String doubleValueKey = StringDecoder2.decode("");

    private static final String fallbackKey = StringDecoder2.decode("");

    private static String tempKey = StringDecoder2.decode("");

    private static String extraKey = StringDecoder2.decode("");

    private MmkvStore() {}

    static {
        INSTANCE = new MmkvStore();
        mmkvLazy = ConfigFactory.create(MmkvInitializer.INSTANCE);
    }

    private final MMKV getMmkv() {
        return (MMKV)mmkvLazy.getValue();
    }

    public final void setDoubleValue(double value) {
        getMmkv().putString(doubleValueKey, String.valueOf(value));
    }

    public final void setLevel(int level) {
        getMmkv().putInt(levelKey, level);
    }

    /**
     * Returns 0 when no counter is stored, while getLevel below defaults to 1.
     */
    public final int getCounter() {
        return getMmkv().getInt(counterKey, 0);
    }

    public final void setCounter(int value) {
        getMmkv().putInt(counterKey, value);
    }

    public final int getLevel() {
        return getMmkv().getInt(levelKey, 1);
    }

    public final void setTimestamp(long timestamp) {
        getMmkv().putLong(timestampKey, timestamp);
    }

    /**
     * The key is a decoded prefix followed by the name, so each name gets its own entry; a missing
     * entry reads as -1.
     */
    public final int getIntForName(String name) {
        Intrinsics.checkNotNullParameter(name, StringDecoder2.decode(""));
        return getMmkv().getInt(StringDecoder2.decode("") + name, -1);
    }

    public final long getTimestamp() {
        return getMmkv().getLong(timestampKey, 0L);
    }

    /**
     * The double is stored as a string through String.valueOf and parsed back here. When the key
     * is missing, the decoded default string is parsed, and a non-numeric string makes parseDouble
     * throw NumberFormatException.
     */
    public final double getDoubleValue() {
        String string = getMmkv().getString(doubleValueKey, StringDecoder2.decode(""));
        return string != null ? Double.parseDouble(string) : 0.0;
    }

    public final void setIntForName(String name, int value) {
        Intrinsics.checkNotNullParameter(name, StringDecoder2.decode(""));
        getMmkv().putInt(StringDecoder2.decode("") + name, value);
    }
}
