/*
 * Stateless supplier whose invoke always returns the shared TaskCache.INSTANCE; KvSettingsStore
 * wraps it with ConfigFactory to build its task-cache holder.
 */
package unnamed;

final class BrDaoProvider extends LambdaBase<TaskCache> implements ResultSupplier<TaskCache> {

    public static final BrDaoProvider INSTANCE = new BrDaoProvider();

    BrDaoProvider() {
        super(0);
    }

    @Override
    public final TaskCache invoke() {
        return TaskCache.INSTANCE;
    }
}
