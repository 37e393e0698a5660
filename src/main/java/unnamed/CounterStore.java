/*
 * Keeps long counters in an MMKV store supplied by ConfigFactory. There are three kinds: a total
 * per key, a slot per key and day number, and a slot per key, day and suffix, where the suffix
 * defaults to today's local date. The add methods read the stored value, 0 when absent, and write
 * back the sum. The $default statics fill in omitted trailing arguments according to bits in a
 * mask.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public final class CounterStore {
  public static final CounterStore INSTANCE = new CounterStore();

  /**
   * Supplier of the MMKV instance; getMmkv casts its value on every access.
   */
  private static final ValueSupplier store = ConfigFactory.create(MmkvFactory.INSTANCE);

  private CounterStore() {}

  public static long getSlotWithSuffix$default(CounterStore this$0, String key, int day, String suffix, int mask, Object object5) {
    // Bit 0x4 marks the suffix as omitted, so it becomes today's key.
    if ((mask & 0x4) != 0)
      suffix = this$0.getTodayKey();
    return this$0.getSlotWithSuffix(key, day, suffix);
  }

  public static void addWithSuffix$default(CounterStore this$0, String key, int day, long v, String suffix, int mask, Object object6) {
    // Mask 0x4 defaults the amount to 1 and mask 0x8 defaults the suffix to today's key; mask 0xC
    // applies both.
    if ((mask & 0x4) != 0)
      v = 1L; 
    if ((mask & 0x8) != 0)
      suffix = this$0.getTodayKey(); 
    this$0.addWithSuffix(key, day, v, suffix);
  }

  private final MMKV getMmkv() {
    Object object2 = store.getValue();
    return (MMKV)object2;
  }

  public static void addSlot$default(CounterStore this$0, String key, int day, long v, int mask, Object object5) {
    if ((mask & 0x4) != 0)
      v = 1L;
    this$0.addSlot(key, day, v);
  }

  public final void setTotal(String key, long v) {
    String k = StringDecoder2.decode("") + key;
    getMmkv().putLong(k, v);
  }

  public final long getSlotWithSuffix(String key, int day, String suffix) {
    // The key joins a decoded prefix, key, a decoded separator, the day and the suffix after an
    // underscore. addWithSuffix builds the identical string, so its sum lands on the slot read
    // here.
    String k = StringDecoder2.decode("") + key + StringDecoder2.decode("") + day + "_" + suffix;
    return getMmkv().getLong(k, 0L);
  }

  public final long getTotal(String key) {
    String k = StringDecoder2.decode("") + key;
    return getMmkv().getLong(k, 0L);
  }

  public final long getSlot(String key, int day) {
    String k = StringDecoder2.decode("") + key + StringDecoder2.decode("") + day;
    return getMmkv().getLong(k, 0L);
  }

  public final void addWithSuffix(String key, int day, long v, String suffix) {
    String k = StringDecoder2.decode("") + key + StringDecoder2.decode("") + day + "_" + suffix;
    // A missing slot reads as 0, so the first add of 5 stores 5.
    long o = getSlotWithSuffix(key, day, suffix);
    getMmkv().putLong(k, o + v);
  }

  public final void addSlot(String key, int day, long v) {
    String k = StringDecoder2.decode("") + key + StringDecoder2.decode("") + day;
    long o = getSlot(key, day);
    getMmkv().putLong(k, o + v);
  }

  public final String getTodayKey() {
    Calendar cal = GregorianCalendar.getInstance(Locale.US);
    cal.setTimeInMillis(System.currentTimeMillis());
    // Calendar field 1 is YEAR, 2 is MONTH (zero-based, hence the +1) and 5 is DAY_OF_MONTH. The
    // key joins year, month and day with hyphens and no zero padding, and uses the device's
    // default time zone because only the locale is given.
    int y = cal.get(1);
    int m = cal.get(2) + 1;
    int d = cal.get(5);
    return "" + y + "-" + m + "-" + d;
  }
}
