/*
 * Supplies an AppInfo built from the configuration text that FeedbackMailHelper returns for the
 * running MainApp; each invoke builds a new AppInfo.
 */
package unnamed;

import com.callevex.resea.MainApp;

final class ProfileInitializer extends LambdaBase<AppInfo> implements ResultSupplier<AppInfo> {
    public static final ProfileInitializer INSTANCE = new ProfileInitializer();

    ProfileInitializer() {
        super(0);
    }

    @Override
    public final AppInfo invoke() {
        return new AppInfo(FeedbackMailHelper.INSTANCE.getConfigText(MainApp.Companion.getInstance()));
    }
}
