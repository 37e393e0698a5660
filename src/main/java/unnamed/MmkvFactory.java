/*
 * Supplier that opens an MMKV store whose ID is a hash of a decoded string; instance and INSTANCE
 * hold the same object.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

final class MmkvFactory extends LambdaBase<MMKV> implements ResultSupplier<MMKV> {
   public static final MmkvFactory instance = new MmkvFactory();

   public static final MmkvFactory INSTANCE = instance;

   MmkvFactory() {
      super(0);
   }

   @Override
   public final MMKV invoke() {
      return MMKV.mmkvWithID(HashUtil.INSTANCE.hashString(StringDecoder2.decode("")));
   }
}
