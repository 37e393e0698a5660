package unnamed;

import com.callevex.resea.MainApp;

final class AppInitializer extends LambdaBase<MainApp> implements ResultSupplier<MainApp> {
    public static final AppInitializer INSTANCE = new AppInitializer();

    AppInitializer() {
        super(0);
    }

    @Override
    public final MainApp invoke() {
        return MainApp.Companion.getInstance();
    }
}
