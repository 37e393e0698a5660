/*
 * Stateless supplier whose invoke always returns the shared ItemCache.INSTANCE; KvSettingsStore
 * wraps it with ConfigFactory to build its item-cache holder.
 */
package unnamed;

final class AbDaoProvider extends LambdaBase<ItemCache> implements ResultSupplier<ItemCache> {

    public static final AbDaoProvider INSTANCE = new AbDaoProvider();

    AbDaoProvider() {
        super(0);
    }

    @Override
    public final ItemCache invoke() {
        return ItemCache.INSTANCE;
    }
}
