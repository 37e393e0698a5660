/*
 * Checks that the Robolectric application is the same instance MainApp's companion returns, and
 * that starting the app registered PackageChangeReceiver's shared instance as a broadcast
 * receiver.
 */
package com.callevex.resea;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import unnamed.PackageChangeReceiver;

@RunWith(RobolectricTestRunner.class)
public class MainAppTest {
    @Test
    public void theManifestsApplicationRunsTheAppsInitialisers() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, MainApp.Companion.getInstance());
        boolean packageWatch = false;
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            // The comparison is by identity, so only that singleton counts, not some other
            // receiver of the same class; every registered receiver is checked.
            packageWatch |= wrapper.getBroadcastReceiver() == PackageChangeReceiver.INSTANCE;
        }
        assertTrue(packageWatch);
    }
}
