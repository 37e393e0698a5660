package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class PackageChangeReceiverTest {

    // The receiver MainApp registers takes a package-installed broadcast (its action and scheme
    // names are hidden: they read as "") and looks the package up among the tracked offers on the
    // main thread. The offer record's field names are hidden too, so no record matches and nothing
    // is claimed: what runs is the delivery and the lookup.
    @Test
    public void packageInstalledBroadcastIsLookedUpAmongTheTrackedOffers() {
        Application app = RuntimeEnvironment.getApplication();
        BroadcastReceiver registered = null;
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            if (wrapper.getBroadcastReceiver() instanceof PackageChangeReceiver) {
                registered = wrapper.getBroadcastReceiver();
            }
        }
        assertNotNull(registered);
        TrackedEvent offer = new TrackedEvent(7);
        offer.setUrl("com.example.offer");
        new SessionWrapper(offer).track(app, "");

        registered.onReceive(app, new Intent("").setData(Uri.parse("package:com.example.offer")));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
