/*
 * Opens the MMKV store whose ID is Config.getRootDir(). instance is the shared provider, and each
 * invoke call asks MMKV again.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

final class ConfigMmkvProvider extends LambdaBase<MMKV> implements ResultSupplier<MMKV> {
    public static final ConfigMmkvProvider instance = new ConfigMmkvProvider();

    ConfigMmkvProvider() {
        super(0);
    }

    @Override
    public MMKV invoke() {
        String dir = Config.getRootDir();
        return MMKV.mmkvWithID(dir);
    }
}
