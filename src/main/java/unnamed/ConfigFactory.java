package unnamed;

public final class ConfigFactory extends ConfigFactoryBase {
    public static ValueSupplier create(ResultSupplier resultSupplier) {
        return SupplierAdapters.wrap(resultSupplier);
    }
}
