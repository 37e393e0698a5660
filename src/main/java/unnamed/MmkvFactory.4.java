package unnamed;

import com.tencent.mmkv.MMKV;

final class MmkvFactory extends LambdaBase<MMKV> implements ResultSupplier<MMKV> {

    public static final MmkvFactory INSTANCE = new MmkvFactory();

    MmkvFactory() {
        super(0);
    }

    @Override
    public final MMKV invoke() {
        return MMKV.mmkvWithID(l9P_N.v1uBHa_y(""));
    }
}
