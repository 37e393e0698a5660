/*
 * Zero-argument function that returns the MMKV instance for a fixed ID on each call; IntListStore
 * wraps it lazily.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

final class MmkvProvider extends LambdaBase<MMKV> implements Function0<MMKV> {
  public static final MmkvProvider INSTANCE = new MmkvProvider();

  public static final MmkvProvider instance = INSTANCE;

  MmkvProvider() {
    super(0);
  }

  @Override
  public final MMKV invoke() {
    return MMKV.mmkvWithID(Strings2.decode(""));
  }
}
