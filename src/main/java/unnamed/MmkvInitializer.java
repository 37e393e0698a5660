/*
 * A singleton zero-argument supplier that opens MMKV with a fixed decoded ID when invoked;
 * MmkvStore wraps it in its value supplier.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

final class MmkvInitializer extends LambdaBase<MMKV> implements ResultSupplier<MMKV> {
    public static final MmkvInitializer INSTANCE;

    MmkvInitializer() {
        super(0);
    }

    static {
        INSTANCE = new MmkvInitializer();
    }

    @Override
    public final MMKV invoke() {
        return MMKV.mmkvWithID(StringDecoder2.decode(""));
    }
}
