package unnamed;

import com.tencent.mmkv.MMKV;

final class MmkvProvider extends LambdaBase<MMKV> implements ResultSupplier<MMKV> {
    public static final MmkvProvider INSTANCE = new MmkvProvider();

    @Override
    public final MMKV invoke() {
        return MMKV.mmkvWithID(StringDecoder2.decode(""));
    }

    MmkvProvider() {
        super(0);
    }
}
