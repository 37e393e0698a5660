package unnamed;

import com.tencent.mmkv.MMKV;

final class MmkvFactory
    extends Lambda<MMKV>
    implements ResultSupplier<MMKV> {
  public static final MmkvFactory INSTANCE = new MmkvFactory();
  @Override
  public final MMKV invoke() {
    return MMKV.mmkvWithID(Strings2.decode(""));
  }

  MmkvFactory() {
    super(0);
  }
}
