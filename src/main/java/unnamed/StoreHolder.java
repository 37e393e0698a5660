/*
 * Lazily supplies, through invoke, the MMKV store opened by ID that DateFormatter reads and writes
 * through storeLazy.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

final class StoreHolder extends LambdaBase<MMKV> implements ResultSupplier<MMKV> {

    public static final StoreHolder INSTANCE = new StoreHolder();

    StoreHolder() {
        super(0);
    }

    @Override
    public final MMKV invoke() {
        return MMKV.mmkvWithID(IndexingKt.decodeMapItemFromBooleanArray(""));
    }
}
