package sg.bigo.ads.core.cache;

import android.content.Intent;

/**
 * Which package broadcasts {@link PackageReceiver} listens to: an install is heard as added
 * (as fully added when the app may see all packages, the permission in {@code url}), then
 * removed and replaced.
 */
public final class ReportConfig {
    public String host = Intent.ACTION_PACKAGE_ADDED;
    public String path = Intent.ACTION_PACKAGE_ADDED;
    public String scheme = Intent.ACTION_PACKAGE_REMOVED;
    public String query = Intent.ACTION_PACKAGE_REPLACED;
    public String url = "android.permission.QUERY_ALL_PACKAGES";
}
