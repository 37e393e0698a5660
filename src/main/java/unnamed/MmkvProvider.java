package unnamed;

import com.tencent.mmkv.MMKV;

final class MmkvProvider extends Lambda<MMKV> implements Function0<MMKV> {

  public static final MmkvProvider instance = new MmkvProvider();

  MmkvProvider() {
    super(0);
  }

  @Override
  public final MMKV invoke() {
    return MMKV.mmkvWithID(Strings2.decode(""));
  }
}
