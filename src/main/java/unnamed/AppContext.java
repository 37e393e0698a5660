package unnamed;

import android.content.Context;

/** The application context of the measurement code, set when it is activated. */
public final class AppContext {
    private static final AppContext INSTANCE = new AppContext();
    public Context context;

    private AppContext() {
    }

    public static AppContext getInstance() {
        return INSTANCE;
    }
}
