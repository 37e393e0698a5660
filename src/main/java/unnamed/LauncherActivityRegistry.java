/*
 * Tells the package's launch activity apart from all others by comparing an activity's class name
 * with the component of the launch intent the package manager reports for this app. The name is
 * looked up once and cached, so isExcluded matches only that activity and isAllowed accepts every
 * other non-null one.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/** Tells the launcher activity (the one the home screen starts) from the app's other activities. */
public class LauncherActivityRegistry implements ActivityFilter {
    private final Context context;
    private String launcherName;

    public LauncherActivityRegistry(Context context) {
        this.context = context.getApplicationContext();
    }

    private String getLauncherName() {
        if (launcherName == null) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            ComponentName component = intent == null ? null : intent.getComponent();
            // With no launch intent or no component the cache holds an empty string, which no
            // class name equals, so nothing is excluded; null only marks the not-yet-looked-up
            // state.
            launcherName = component == null ? "" : component.getClassName();
        }
        return launcherName;
    }

    @Override
    public boolean isAllowed(Activity activity) {
        return activity != null && !isExcluded(activity);
    }

    @Override
    public boolean isExcluded(Activity activity) {
        return activity != null && activity.getClass().getName().equals(getLauncherName());
    }
}
