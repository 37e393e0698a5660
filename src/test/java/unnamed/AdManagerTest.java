package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.callevex.resea.splash.StartActivity;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sg.bigo.ads.BigoAdSdkTest;
import sg.bigo.ads.BigoAdSdk;
import sg.bigo.ads.api.AdError;

/**
 * The app's ads (BigoAdManager and its slots, SplashAdManager) from the app's start. The SDK's
 * config load ends at once: the app id comes from the app's settings, where its name is hidden,
 * so it reads "" and the SDK's AdLoadTask stops with 1100 before its request.
 */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private static boolean managerReady() {
        try {
            Field field = BigoAdManager.class.getDeclaredField("sdkInitialized");
            field.setAccessible(true);
            return ((AtomicBoolean) field.get(null)).get();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    // the splash (StartActivity) starts the ads as it is created
    private static void startAds() throws InterruptedException {
        Robolectric.buildActivity(StartActivity.class).setup();
        BigoAdSdkTest.waitFor(AdManagerTest::managerReady);
    }

    @Test
    public void theSplashStartsTheAdSdkThroughTheAdManager() throws Exception {
        startAds();

        assertTrue(BigoAdSdk.isInitialized());
    }

    @Test
    public void noInterstitialLoadsOrShowsOnTheMainScreenWhileTheAdsConfigIsUnread() throws Exception {
        startAds();
        BigoAdManager.loadAds$default(BigoAdManager.INSTANCE, false, 1, null);
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();

        assertFalse(BigoAdManager.showAd$default(BigoAdManager.INSTANCE, main, null, null, 6, null));

        // a slot's own load asks the SDK, whose config holds no slots: it was never fetched
        SplashAdManager slot = new SplashAdManager("1", true);
        AtomicReference<AdError> error = new AtomicReference<>();
        slot.addListener(new BaseAdListener() {
            @Override
            public void onAdError(AdError adError) {
                error.set(adError);
            }
        });
        slot.load();
        BigoAdSdkTest.waitFor(() -> error.get() != null);
        assertEquals(1001, error.get().getCode());
        assertFalse(slot.isAdReady());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
