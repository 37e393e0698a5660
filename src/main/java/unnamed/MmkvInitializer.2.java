package unnamed;

import com.tencent.mmkv.MMKV;

final class MmkvInitializer
extends LambdaBase<MMKV>
implements ResultSupplier<MMKV> {
    public static final MmkvInitializer INSTANCE;

    @Override
    public final MMKV invoke() {
        return MMKV.mmkvWithID(StringDecoder2.decode(""));
    }

    static {
        INSTANCE = new MmkvInitializer();
    }

    MmkvInitializer() {
        super(0);
    }
}
