/*
 * Stores ints, longs and one float in an MMKV store obtained lazily from MmkvProvider; each
 * accessor fetches the store through the lazy value, so the store is created on first use. putInt2
 * and getInt2 append a stamp of the current time formatted with dateFormat, so reads return 0
 * whenever the formatted stamp differs from the one used at write time. Indexed ints and longs use
 * a prefix plus the key with no stamp, and the timestamp and the float use single fixed keys.
 */
package unnamed;

import android.annotation.SuppressLint;

import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;

public final class MmkvPrefs2 {
   private final LazyValue mmkvLazy;
   private final String keyPrefix;
   private final String longKeyPrefix;
   private final String timestampKey;
   private final String floatKey;
   @SuppressLint("SimpleDateFormat")
   private final SimpleDateFormat dateFormat;

   private final MMKV getStore() {
      Object value = this.mmkvLazy.getValue();
      return (MMKV)value;
   }

   private final String getDateStamp() {
      DateFormatter formatter = DateFormatter.instance;
      SimpleDateFormat format = dateFormat;
      // Formats the current time in the zone that DateFormatter keeps, using this instance's
      // pattern.
      return formatter.formatNow(format, formatter.getStoredZone());
   }

   private final String withDate(String value) {
      return value + "_" + this.getDateStamp();
   }

   private final String withPrefix(String key) {
      // For example, key "k" becomes keyPrefix + "_k_" + the current stamp.
      return this.withDate(this.keyPrefix + "_" + key);
   }

   public final void putInt2(String key, int value) {
      Preconditions2.checkNotNullParameter(key, Strings.cookie(""));
      this.getStore().putInt(this.withPrefix(key), value);
   }

   public final int getIndexedInt(String key, int index) {
      Preconditions2.checkNotNullParameter(key, Strings.cookie(""));
      // Missing indexed entries read as 0.
      return this.getStore().getInt(this.keyPrefix + "_" + key + "_" + index, 0);
   }

   public final long getLong2(String key) {
      Preconditions2.checkNotNullParameter(key, Strings.cookie(""));
      // The default of -1 lets callers tell a key that was never stored apart from a stored 0.
      return this.getStore().getLong(this.longKeyPrefix + "_" + key, -1L);
   }

   public final long getTimestamp() {
      // Reads 0 until putTimestamp has stored a value.
      return this.getStore().getLong(this.timestampKey, 0L);
   }

   public final void putLong2(String key, long value) {
      Preconditions2.checkNotNullParameter(key, Strings.cookie(""));
      this.getStore().putLong(this.longKeyPrefix + "_" + key, value);
   }

   public final void putIndexedInt(String key, int index, int value) {
      Preconditions2.checkNotNullParameter(key, Strings.cookie(""));
      this.getStore().putInt(this.keyPrefix + "_" + key + "_" + index, value);
   }

   public final int getInt2(String key) {
      Preconditions2.checkNotNullParameter(key, Strings.cookie(""));
      return this.getStore().getInt(this.withPrefix(key), 0);
   }

   public final float getFloat2() {
      return this.getStore().getFloat(this.floatKey, 0.0F);
   }

   public final void putTimestamp(long value) {
      this.getStore().putLong(this.timestampKey, value);
   }

   public final void putFloat2( float value) {
      this.getStore().putFloat(this.floatKey, value);
   }

   public MmkvPrefs2() {
      this.mmkvLazy = LazyFactory.create(MmkvProvider.INSTANCE);
      this.keyPrefix = Strings.cookie("");
      this.longKeyPrefix = Strings.cookie("");
      this.timestampKey = Strings.cookie("");
      this.floatKey = Strings.cookie("");
      this.dateFormat = new SimpleDateFormat(Strings.cookie(""));
   }
}
