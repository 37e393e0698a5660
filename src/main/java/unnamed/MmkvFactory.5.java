package unnamed;

import com.tencent.mmkv.MMKV;

final class MmkvFactory extends LambdaBase<MMKV> implements ResultSupplier<MMKV> {
  public static final MmkvFactory INSTANCE;

  MmkvFactory() {
    super(0);
  }

  static {
    MmkvFactory lambda = new MmkvFactory();
    INSTANCE = lambda;
  }

  @Override
  public final MMKV invoke() {
    return MMKV.mmkvWithID(HashUtil.INSTANCE.hashString(StringDecoder2.decode("")));
  }

}
