package unnamed;

// kotlinx DefaultExecutor under the obfuscated name W7y_TVz: UpJ_00 is the executor (see DefaultExecutor).
public final class W7y_TVz {
    public static final DefaultExecutor UpJ_00 = DefaultExecutor.INSTANCE;

    private W7y_TVz() {
    }
}
