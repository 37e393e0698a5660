package unnamed;

import com.tencent.mmkv.MMKV;

final class MmkvProvider extends FunctionBase<MMKV> implements NoArgFunction<MMKV> {
   public static final MmkvProvider INSTANCE = new MmkvProvider();

   @Override
   public final MMKV invoke() {
      return MMKV.mmkvWithID(Strings.cookie(""));
   }

   MmkvProvider () {
      super(0);
   }
}
