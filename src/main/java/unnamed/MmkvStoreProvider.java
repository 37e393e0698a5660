/*
 * Supplies the MMKV instance opened by a decoded ID. ReminderStore hands this singleton to
 * ConfigFactory.create and reads the store through getValue.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

final class MmkvStoreProvider extends Lambda<MMKV> implements ResultSupplier<MMKV> {
   public static final MmkvStoreProvider INSTANCE = new MmkvStoreProvider();

   MmkvStoreProvider() {
      super(0);
   }

   @Override
   public final MMKV invoke() {
      return MMKV.mmkvWithID(StringDecoder2.decode(""));
   }
}
