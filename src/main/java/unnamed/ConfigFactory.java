package unnamed;

public final class ConfigFactory extends ConfigFactoryBase {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static M8fu4b69 create(ResultSupplier resultSupplier) {
        return SupplierAdapters.wrap(resultSupplier);
    }
}
