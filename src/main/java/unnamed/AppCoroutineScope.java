package unnamed;

public final class AppCoroutineScope implements ContextProvider {
    public static final AppCoroutineScope instance = new AppCoroutineScope();

    private AppCoroutineScope() {
    }

    @Override
    public C6 getCoroutineContext() {
        return i9.OQW;
    }
}
