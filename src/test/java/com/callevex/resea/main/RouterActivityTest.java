/*
 * Tests RouterActivity: an intent with ACTION_ROUTE and a package name in EXTRA_PATH makes it
 * start that package's launcher activity and finish, while the same intent with another action
 * only finishes it. installLaunchableApp registers a fake package in Robolectric's package manager
 * with one activity that has a MAIN and LAUNCHER filter, so there is an app for the router to
 * open.
 */
package com.callevex.resea.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RouterActivityTest {
    /**
     * The path extra carries the package name of the app to open.
     */
    private static Intent route(String path) {
        return new Intent(RouterActivity.ACTION_ROUTE).putExtra(RouterActivity.EXTRA_PATH, path);
    }

    @Test
    public void routeIntentOpensTheAppNamedByThePathAndFinishes() throws Exception {
        installLaunchableApp("org.example.offer");
        RouterActivity activity = Robolectric.buildActivity(RouterActivity.class, route("org.example.offer")).setup().get();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Only the started component's package is checked, not its class, which here is the
        // package name plus ".Main".
        assertEquals("org.example.offer", started.getComponent().getPackageName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherActionsOnlyFinish() throws Exception {
        installLaunchableApp("org.example.offer");
        // Same extra as the routing test with only the action changed, so the outcome depends on
        // the action alone.
        Intent other = route("org.example.offer").setAction(Intent.ACTION_VIEW);
        RouterActivity activity = Robolectric.buildActivity(RouterActivity.class, other).setup().get();
        // Null means the activity started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    /**
     * Registers the package, then an activity inside it, then a MAIN filter with the LAUNCHER
     * category; without the filter the activity cannot be found as the package's launcher entry.
     */
    private static void installLaunchableApp(String packageName) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(main);
        // The double-brace form is an anonymous IntentFilter subclass that adds the category in
        // its initializer.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(main,
                new android.content.IntentFilter(Intent.ACTION_MAIN) {{ addCategory(Intent.CATEGORY_LAUNCHER); }});
    }
}
