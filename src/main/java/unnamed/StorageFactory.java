/*
 * Supplies the MMKV store behind AnalyticsTracker's storage, calling MMKV.mmkvWithID with a fixed
 * ID on every invoke.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

final class StorageFactory extends Lambda<MMKV> implements Function0<MMKV> {
    public static final StorageFactory INSTANCE = new StorageFactory();

    StorageFactory() {
        super(0);
    }

    @Override
    public final MMKV invoke() {
        MMKV mmkv = MMKV.mmkvWithID(Strings2.decode(""));
        return mmkv;
    }
}
