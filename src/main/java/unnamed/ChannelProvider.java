package unnamed;

import android.content.Context;

/** The channel the app was installed from: the installing store's package name ("" when unknown). */
public final class ChannelProvider {
    public static final ChannelProvider INSTANCE = new ChannelProvider();

    private ChannelProvider() {
    }

    public final String getStaticOne() {
        Context context = AppInitializer.getAppContext();
        if (context == null) {
            return "";
        }
        try {
            String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            return installer == null ? "" : installer;
        } catch (Exception e) {
            return "";
        }
    }
}
