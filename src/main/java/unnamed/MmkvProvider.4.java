package unnamed;

import com.tencent.mmkv.MMKV;

final class MmkvProvider extends LambdaBase<MMKV> implements ResultSupplier<MMKV> {
    public static final MmkvProvider instance = new MmkvProvider();

    MmkvProvider() {
        super(0);
    }

    @Override
    public MMKV invoke() {
        String dir = Config.getRootDir();
        return MMKV.mmkvWithID(dir);
    }
}
