package unnamed;

import com.tencent.mmkv.MMKV;

final class MmkvFactory extends LambdaBase<MMKV> implements ResultSupplier<MMKV> {
   public static final MmkvFactory instance = new MmkvFactory();

   MmkvFactory() {
      super(0);
   }

   @Override
   public final MMKV invoke() {
      return MMKV.mmkvWithID(HashUtil.INSTANCE.hashString(StringDecoder2.decode("")));
   }
}
