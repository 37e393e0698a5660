package sg.bigo.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import adserver.AdServerStandIn;
import sg.bigo.ads.ad.BaseAd;
import sg.bigo.ads.ad.interstitial.InterstitialController;
import sg.bigo.ads.ad.nativevideo.NativeVideoAd;
import sg.bigo.ads.ad.interstitial.delegate.BannerAdDelegate;
import sg.bigo.ads.ad.interstitial.delegate.InterstitialAdDelegate;
import sg.bigo.ads.ad.reward.RewardVideoAdImpl;
import sg.bigo.ads.api.AdActivity;
import sg.bigo.ads.api.AdConfig;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.NativeAd;
import sg.bigo.ads.api.core.AdContext;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.InterstitialAd;
import sg.bigo.ads.api.RewardAdInteractionListener;
import sg.bigo.ads.api.SplashAd;
import sg.bigo.ads.api.SplashAdInteractionListener;
import sg.bigo.ads.api.SplashAdLoader;
import sg.bigo.ads.api.SplashAdRequest;
import sg.bigo.ads.common.ServerAddress;
import sg.bigo.ads.api.core.AdItem;
import sg.bigo.ads.api.model.AdSdkConfig;
import sg.bigo.ads.core.cache2.AdCacheEntry;
import sg.bigo.ads.core.cache2.MacroTemplate;
import sg.bigo.ads.core.landing.WebViewActivityImpl;
import sg.bigo.ads.core.xml.AdMaterial;
import sg.bigo.ads.core.xml.Candidates;

/**
 * The SDK against the ad server stand-in: its ad kinds (A4-A6), landing page (A7) and trackers (A8).
 * The app's start of the SDK and its splash/interstitial slots: unnamed.AdManagerTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BigoAdSdkTest {
    private static AdServerStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new AdServerStandIn("slot-1", "1");
        ServerAddress.set(server.address());
    }

    @AfterClass
    public static void stopServer() {
        server.close();
        ServerAddress.set(null);
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static void start() throws InterruptedException {
        AtomicReference<Boolean> ready = new AtomicReference<>(false);
        BigoAdSdk.initialize(RuntimeEnvironment.getApplication(),
                new AdConfig.Builder().setAppId("app-1").build(), () -> ready.set(true));
        waitFor(ready::get);
    }

    private static final class Recorder implements AdLoadListener<SplashAd>, SplashAdInteractionListener {
        final AtomicReference<SplashAd> ad = new AtomicReference<>();
        final AtomicReference<AdError> error = new AtomicReference<>();
        boolean impressed;
        boolean clicked;

        @Override
        public void onError(AdError adError) {
            error.set(adError);
        }

        @Override
        public void onAdLoaded(SplashAd splashAd) {
            ad.set(splashAd);
        }

        @Override
        public void onAdError(AdError adError) {
            error.set(adError);
        }

        @Override
        public void onAdImpression() {
            impressed = true;
        }

        @Override
        public void onAdClicked() {
            clicked = true;
        }

        @Override
        public void onAdOpened() {
        }

        @Override
        public void onAdClosed() {
        }

        @Override
        public void onAdSkipped() {
        }

        @Override
        public void onAdFinished() {
        }
    }

    private static Recorder load(String slot) throws InterruptedException {
        Recorder recorder = new Recorder();
        new SplashAdLoader.Builder().withAdLoadListener(recorder).build()
                .loadAd(new SplashAdRequest.Builder().withSlotId(slot).build());
        waitFor(() -> recorder.ad.get() != null || recorder.error.get() != null);
        return recorder;
    }

    @Test
    public void anAdLoadsShowsAndItsClickOpensTheLandingPage() throws Exception {
        start();
        Recorder recorder = load("slot-1");
        assertNotNull(String.valueOf(recorder.error.get()), recorder.ad.get());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        SplashAd ad = recorder.ad.get();
        ad.setAdInteractionListener(recorder);
        ad.showInAdContainer(container);

        assertEquals(1, container.getChildCount());
        assertTrue(recorder.impressed);
        // the impression tracker of the ad reaches the server
        waitFor(() -> !server.hits("GET", "/" + AdServerStandIn.AD_TYPE).isEmpty());

        int trackedBeforeClick = server.hits("GET", "/" + AdServerStandIn.AD_TYPE).size();
        container.getChildAt(0).performClick();
        assertTrue(recorder.clicked);
        // and so does its click tracker
        waitFor(() -> server.hits("GET", "/" + AdServerStandIn.AD_TYPE).size() > trackedBeforeClick);
        Intent landing = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), landing.getComponent().getClassName());
        AdActivity page = Robolectric.buildActivity(AdActivity.class, landing).setup().get();
        assertTrue(page.getPage() instanceof WebViewActivityImpl);
        assertFalse(page.isFinishing());
    }

    @Test
    public void anInterstitialDelegateShowsTheImageOfItsMaterialOnlyWhereTheSlotAllowsInterstitials() throws Exception {
        start();
        // the slot's settings read its hidden-keyed entry, its id: slot "1" has the interstitial mode (1) on
        BaseAd<?> ad = (BaseAd<?>) load("1").ad.get();
        BaseAd<?> other = (BaseAd<?>) load("slot-1").ad.get();
        Candidates image = new Candidates();
        image.secondary.add(new Candidates.Candidate(server.address() + AdServerStandIn.CREATIVE_PATH, 320, 480, "", null));
        AdMaterial material = new AdMaterial();
        material.candidates.add(image);
        assertFalse(new InterstitialAdDelegate(false, other, other.getCoreAd().getAdSlot(), other.getCoreAd(), null,
                material).ready);
        assertFalse(new InterstitialAdDelegate(true, ad, ad.getCoreAd().getAdSlot(), ad.getCoreAd(), null,
                material).ready);

        InterstitialAdDelegate delegate = new InterstitialAdDelegate(false, ad, ad.getCoreAd().getAdSlot(),
                ad.getCoreAd(), null, material);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(delegate.show(activity));
        waitFor(delegate::canShow);
        assertFalse(server.hits("GET", AdServerStandIn.CREATIVE_PATH).isEmpty());
        assertNotNull(delegate.getView());

        delegate.onDestroy();
        assertFalse(delegate.canShow());
    }

    @Test
    public void aRewardedAdShowsInItsPageAndRewardsWhenItCloses() throws Exception {
        start();
        Recorder recorder = load("slot-1");
        RewardVideoAdImpl ad = new RewardVideoAdImpl(((BaseAd<?>) recorder.ad.get()).adContext);
        AtomicReference<InterstitialAd> loaded = new AtomicReference<>();
        ad.loadAd(new BaseAd.AdLoadCallback<InterstitialAd>() {
            @Override
            public void onAdLoaded(InterstitialAd a) {
                loaded.set(a);
            }

            @Override
            public void onAdFailed(InterstitialAd a, int errorCode, int subErrorCode, String msg) {
            }

            @Override
            public void onAdResult(InterstitialAd a, int errorCode, int subErrorCode, String msg, boolean cache) {
            }
        });
        assertEquals(ad, loaded.get());
        boolean[] events = new boolean[3]; // impression, reward, close
        ad.setAdInteractionListener(new RewardAdInteractionListener() {
            @Override
            public void onAdRewarded() {
                events[1] = true;
            }

            @Override
            public void onAdError(AdError adError) {
            }

            @Override
            public void onAdImpression() {
                events[0] = true;
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
                events[2] = true;
            }
        });

        ad.show();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AdActivity page = Robolectric.buildActivity(AdActivity.class, intent).setup().get();
        assertTrue(page.getPage() instanceof InterstitialController);
        assertTrue(events[0]);
        shadowOf(Looper.getMainLooper()).idle();

        page.onBackPressed();
        assertTrue(events[1]);
        assertTrue(events[2]);
        assertTrue(page.isFinishing());
    }

    @Test
    public void aBannerPlaysTheVideoOfItsAdUntilItIsDestroyed() throws Exception {
        start();
        BaseAd<?> ad = (BaseAd<?>) load("slot-1").ad.get();
        AdItem item = ad.getCoreAd();
        String videoUrl = server.address() + "/video.mp4";
        BannerAdDelegate banner = new BannerAdDelegate(ad, item.getAdSlot(),
                new Candidates.Candidate(videoUrl, 320, 50, "", null), item, null, null);
        assertTrue(banner.hasVideo);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(banner.show(activity));
        VideoView view = (VideoView) banner.getView();
        assertEquals(videoUrl, shadowOf(view).getVideoURIString());
        shadowOf(view).getOnPreparedListener().onPrepared(null);
        assertTrue(view.isPlaying());
        assertTrue(banner.canShow());

        banner.onDestroy();
        assertFalse(banner.canShow());
    }

    @Test
    public void aNativeVideoAdFetchesItsVideoDocumentAndFailsWhenItCannotBeRead() throws Exception {
        start();
        AdContext loaded = ((BaseAd<?>) load("slot-1").ad.get()).adContext;
        // a video ad (type 2): its document's address, like all its texts, reads "2" - a path on the server
        AdItem item = sg.bigo.ads.controller.config3.AdItem.parseAd(1L, loaded.response.timing, loaded.requestInfo,
                "{\"\": 2}");
        NativeVideoAd ad = new NativeVideoAd(new AdContext(loaded.requestInfo, loaded.response, item, loaded.macroContext));
        AtomicReference<Integer> failure = new AtomicReference<>();
        ad.loadAd(new BaseAd.AdLoadCallback<NativeAd>() {
            @Override
            public void onAdLoaded(NativeAd a) {
            }

            @Override
            public void onAdFailed(NativeAd a, int errorCode, int subErrorCode, String msg) {
                failure.set(subErrorCode);
            }

            @Override
            public void onAdResult(NativeAd a, int errorCode, int subErrorCode, String msg, boolean cache) {
            }
        }, 0);
        waitFor(() -> failure.get() != null);

        assertFalse(server.hits("GET", "/2").isEmpty());
        // the server's answer is no VAST document
        assertEquals(10071, (int) failure.get());
    }

    @Test
    public void aSlotMissingFromTheConfigGetsNoAd() throws Exception {
        start();
        Recorder recorder = load("slot-unknown");

        assertEquals(1001, recorder.error.get().getCode());
        assertTrue(server.hits("GET", "/ad").stream().noneMatch(h -> h.query.contains("slot-unknown")));
    }

    @Test
    public void aTrackerKeptForARetryIsSentAgainUnlessItsTimeHasPassed() throws Exception {
        start();
        // read back from the store: each of its fields (hidden keys) reads the one entry, so its url is
        // "4" and its time ran out 4 s after 1970
        MacroTemplate expired = new MacroTemplate(new JSONObject("{\"\": 4}"));
        MacroTemplate unsent = new MacroTemplate(server.address() + "/5", new HashMap<>());
        AdCacheEntry entry = new AdCacheEntry(AdSdkConfig.INSTANCE.getAdInstance(), new HashMap<>());
        entry.firstItems = new CopyOnWriteArrayList<>(List.of(expired, unsent));

        assertEquals(2, entry.clearFirst());
        waitFor(entry.firstItems::isEmpty);
        assertEquals(1, server.hits("GET", "/5").size());
        assertTrue(server.hits("GET", "/4").isEmpty());
    }
}
