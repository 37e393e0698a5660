/*
 * Singleton settings for a count, a level and enabled and active flags, kept in one MMKV store
 * taken from mmkvLazy. Each key goes through HashUtil.hashString on every read and write, so a
 * getter finds its setter's value only because both hash the same string.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public final class MmkvPreferences {
   private static final String keyCount;
   private static final String keyEnabled;
   private static final String keyActive;
   public static final MmkvPreferences instance = new MmkvPreferences();
   private static final ValueSupplier mmkvLazy;

   /**
    * Static initialization runs in textual order, so instance is built before the static block
    * assigns the keys and mmkvLazy; this constructor must not read them.
    */
   private MmkvPreferences() {

   }

   private final MMKV getMmkv() {
      return (MMKV)mmkvLazy.getValue();
   }

   public final void setCount(int count) {
      this.getMmkv().putInt(HashUtil.INSTANCE.hashString(keyCount), count);
   }

   public final int getCount(int defaultValue) {
      return this.getMmkv().getInt(HashUtil.INSTANCE.hashString(keyCount), defaultValue);
   }

   public final void setLevel(int level) {
      this.getMmkv().putInt(HashUtil.INSTANCE.hashString(StringDecoder2.decode("")), level);
   }

   public final void setEnabled(boolean enabled) {
      this.getMmkv().putBoolean(HashUtil.INSTANCE.hashString(keyEnabled), enabled);
   }

   public final int getLevel(int defaultValue) {
      return this.getMmkv().getInt(HashUtil.INSTANCE.hashString(StringDecoder2.decode("")), defaultValue);
   }

   public final void setActive(boolean active) {
      this.getMmkv().putBoolean(HashUtil.INSTANCE.hashString(keyActive), active);
   }

   public final boolean isEnabled() {
      // Boolean flags default to false when never written; the int getters return the caller's
      // default instead.
      return this.getMmkv().getBoolean(HashUtil.INSTANCE.hashString(keyEnabled), false);
   }

   public final boolean isActive() {
      return this.getMmkv().getBoolean(HashUtil.INSTANCE.hashString(keyActive), false);
   }

   static {
      keyCount = StringDecoder2.decode("");
      keyEnabled = StringDecoder2.decode("");
      keyActive = StringDecoder2.decode("");
      mmkvLazy = ConfigFactory.create(MmkvFactory.instance);
   }
}
