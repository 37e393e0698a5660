package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.callevex.resea.splash.StartActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import adserver.AdServerStandIn;
import sg.bigo.ads.BigoAdSdkTest;
import sg.bigo.ads.BigoAdSdk;
import sg.bigo.ads.common.ServerAddress;

/** The app's ads (BigoAdManager and its slots, SplashAdManager) against the ad server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private static AdServerStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new AdServerStandIn("1");
        ServerAddress.set(server.address());
    }

    @AfterClass
    public static void stopServer() {
        server.close();
        ServerAddress.set(null);
    }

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

    private static final class Events extends BaseAdListener {
        final List<String> seen = new ArrayList<>();

        @Override
        public void onAdShown() {
            seen.add("loaded");
        }

        @Override
        public void onAdLoaded() {
            seen.add("impression");
        }

        @Override
        public void onAdClicked() {
            seen.add("clicked");
        }

        @Override
        public void onClose() {
            seen.add("closed");
        }
    }

    @Test
    public void theSplashStartsTheAdSdkThroughTheAdManager() throws Exception {
        startAds();

        assertTrue(BigoAdSdk.isInitialized());
        // the app id comes from the app's settings, where its name is hidden: it reads ""
        assertEquals("app=", server.hits("GET", "/config").get(0).query);
    }

    @Test
    public void noInterstitialLoadsOrShowsOnTheMainScreenWhileTheAdsConfigIsUnread() throws Exception {
        startAds();
        int adRequests = server.hits("GET", "/ad").size();
        BigoAdManager.loadAds$default(BigoAdManager.INSTANCE, false, 1, null);
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();

        assertFalse(BigoAdManager.showAd$default(BigoAdManager.INSTANCE, main, null, null, 6, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(adRequests, server.hits("GET", "/ad").size());
    }

    @Test
    public void theSplashAdManagerLoadsItsAdShowsItOverTheActivityAndClosesOnClick() throws Exception {
        startAds();
        SplashAdManager slot = new SplashAdManager("1", true);
        Events events = new Events();
        slot.addListener(events);
        slot.load();
        BigoAdSdkTest.waitFor(slot::isAdReady);
        assertTrue(server.hits("GET", "/ad").stream().anyMatch(h -> h.query.contains("slot=1")));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup window = (ViewGroup) activity.getWindow().getDecorView();
        int views = window.getChildCount();
        assertTrue(slot.show(activity, false, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(views + 1, window.getChildCount());
        ViewGroup container = (ViewGroup) window.getChildAt(views);
        assertEquals(1, container.getChildCount());

        container.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(views, window.getChildCount());
        assertEquals(List.of("loaded", "impression", "clicked", "closed"), events.seen);
        assertFalse(slot.isAdReady());
    }
}
