/*
 * Stateless supplier that opens an MMKV instance by id; KvSettingsStore wraps it in the holder
 * behind getStore.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

final class StoreProvider extends LambdaBase<MMKV> implements ResultSupplier<MMKV> {

    public static final StoreProvider INSTANCE = new StoreProvider();

    StoreProvider() {
        super(0);
    }

    @Override
    public final MMKV invoke() {
        return MMKV.mmkvWithID(StringDecoder2.decode(""));
    }
}
