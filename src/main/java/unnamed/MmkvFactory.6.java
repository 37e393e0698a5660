package unnamed;

import com.tencent.mmkv.MMKV;

final class MmkvFactory extends LambdaBase<MMKV> implements ResultSupplier<MMKV> {
  public static final MmkvFactory INSTANCE = new MmkvFactory();

  @Override
  public final MMKV invoke() {
    MMKV mMKV = MMKV.mmkvWithID(StringDecoder2.decode(""));
    return mMKV;
  }

  MmkvFactory() {
    super(0);
  }
}
