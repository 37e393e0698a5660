/*
 * Wraps a ResultSupplier into a LazyDelegate through SupplierAdapters.wrap.
 */
package unnamed;

public final class ConfigFactory extends ConfigFactoryBase {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static LazyDelegate create(ResultSupplier resultSupplier) {
        return SupplierAdapters.wrap(resultSupplier);
    }
}
