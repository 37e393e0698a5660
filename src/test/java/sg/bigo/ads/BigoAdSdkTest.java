package sg.bigo.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.util.Pair;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.callevex.resea.splash.StartActivity;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.Socket;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;

import adserver.AdServerStandIn;
import sg.bigo.ads.ad.BaseAd;
import sg.bigo.ads.ad.interstitial.InterstitialController;
import sg.bigo.ads.ad.nativevideo.NativeVideoAd;
import sg.bigo.ads.ad.interstitial.delegate.BannerAdDelegate;
import sg.bigo.ads.ad.interstitial.delegate.InterstitialAdDelegate;
import sg.bigo.ads.ad.reward.RewardVideoAdImpl;
import sg.bigo.ads.ad.splash.SplashAdImpl;
import sg.bigo.ads.api.AdActivity;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdResponse;
import sg.bigo.ads.api.NativeAd;
import sg.bigo.ads.api.core.AdContext;
import sg.bigo.ads.api.InterstitialAd;
import sg.bigo.ads.api.RewardAdInteractionListener;
import sg.bigo.ads.api.SplashAd;
import sg.bigo.ads.api.SplashAdInteractionListener;
import sg.bigo.ads.common.HttpClient;
import sg.bigo.ads.common.ServerAddress;
import sg.bigo.ads.common.http.TaskExecutor;
import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.common.utils.CommonInit;
import sg.bigo.ads.common.utils.StringUtils;
import sg.bigo.ads.common.cache.CacheEntry;
import sg.bigo.ads.common.cache.CacheManager;
import sg.bigo.ads.common.d.config.CacheConfig;
import sg.bigo.ads.api.core.AdItem;
import sg.bigo.ads.api.core.AdTypes;
import sg.bigo.ads.browser.info.BrowserInfo;
import sg.bigo.ads.api.model.AdSdkConfig;
import sg.bigo.ads.api.model.AdRequestInfo;
import sg.bigo.ads.controller.config2.ControllerItems;
import sg.bigo.ads.controller.crypto.CipherHelper;
import sg.bigo.ads.core.cache2.AdCacheEntry;
import sg.bigo.ads.core.cache2.MacroTemplate;
import sg.bigo.ads.core.landing.WebViewActivityImpl;
import sg.bigo.ads.core.player.PlayerManager;
import sg.bigo.ads.core.player.proxy.ProxyServer;
import sg.bigo.ads.core.report.config2.ReportConfig;
import sg.bigo.ads.core.report.event.EventUploader;
import sg.bigo.ads.core.report2.AdEventReporter;
import sg.bigo.ads.core.xml.AdMaterial;
import sg.bigo.ads.core.xml.Candidates;
import sg.bigo.ads.prefetch.PrefetchManager;

/**
 * The SDK's ad kinds (A4-A6), landing page (A7) and trackers (A8), with the ad server stand-in
 * serving their creatives. The SDK starts with the app (the splash); its own ad request stops at a
 * hidden string before it is sent (README), so each ad is what its answer's parser makes of an
 * answer for the slot's config. The app's start of the SDK and its slots: unnamed.AdManagerTest.
 */
@RunWith(RobolectricTestRunner.class)
public class BigoAdSdkTest {
    private static AdServerStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new AdServerStandIn();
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

    // the splash (StartActivity) starts the SDK as it is created
    private static void start() throws InterruptedException {
        boolean startedBefore = BigoAdSdk.isInitialized();
        Robolectric.buildActivity(StartActivity.class).setup();
        waitFor(BigoAdSdk::isInitialized);
        if (startedBefore) {
            // each test has an app of its own; the SDK, started once in this JVM, kept an earlier one
            BigoAdSdk.initialize(RuntimeEnvironment.getApplication(), BigoAdSdk.getConfig(), null);
        }
    }

    /**
     * A splash ad as SplashAdLoader makes it of its request's answer: the SDK's parser reads the
     * answer for the slot's entry of the config's slot list. Both read their fields under hidden keys,
     * so each field reads the one entry: the slot's id, and the ad's type (3, a video/interstitial ad)
     * and so its texts too.
     */
    private static BaseAd<?> ad(String slotId) throws Exception {
        ControllerItems slots = new ControllerItems(RuntimeEnvironment.getApplication());
        slots.parseItems(new JSONArray().put(new JSONObject().put("", slotId)));
        AdRequestInfo slot = slots.findItem(slotId);
        AdResponse response = new AdResponse(AdTypes.SPLASH);
        AdItem item = sg.bigo.ads.controller.config3.AdItem.parseAd(1L, response.timing, slot, "{\"\": 3}");
        return new SplashAdImpl(new AdContext(slot, response, item, new HashMap<>()));
    }

    private static final class Recorder implements SplashAdInteractionListener {
        boolean impressed;
        boolean clicked;

        @Override
        public void onAdError(AdError adError) {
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

    @Test
    public void anAdLoadsShowsAndItsClickOpensTheLandingPage() throws Exception {
        start();
        Recorder recorder = new Recorder();

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        SplashAd ad = (SplashAd) ad("slot-1");
        ad.setAdInteractionListener(recorder);
        ad.showInAdContainer(container);

        assertEquals(1, container.getChildCount());
        assertTrue(recorder.impressed);
        // the impression tracker of the ad (its address reads "3", a path on the server) reaches the server
        waitFor(() -> !server.hits("GET", "/3").isEmpty());

        int trackedBeforeClick = server.hits("GET", "/3").size();
        container.getChildAt(0).performClick();
        assertTrue(recorder.clicked);
        // and so does its click tracker
        waitFor(() -> server.hits("GET", "/3").size() > trackedBeforeClick);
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
        BaseAd<?> ad = ad("1");
        BaseAd<?> other = ad("slot-1");
        Candidates image = new Candidates();
        image.secondary.add(new Candidates.Candidate(server.address() + "/image?w=320&h=480", 320, 480, "", null));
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
        assertFalse(server.hits("GET", "/image").isEmpty());
        assertNotNull(delegate.getView());

        delegate.onDestroy();
        assertFalse(delegate.canShow());
    }

    @Test
    public void aRewardedAdShowsInItsPageAndRewardsWhenItCloses() throws Exception {
        start();
        RewardVideoAdImpl ad = new RewardVideoAdImpl(ad("slot-1").adContext);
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

        // the splash has started the app's own pages before
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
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
        BaseAd<?> ad = ad("slot-1");
        AdItem item = ad.getCoreAd();
        String videoUrl = server.address() + "/video?ad=3";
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
    public void aNativeVideoAdReadsTheDocumentItNamesUpToItsVideoDownload() throws Exception {
        start();
        AdContext splash = ad("slot-1").adContext;
        // a video ad (type 2): its document's address, like all its texts, reads "2" - a path on the server
        AdItem item = sg.bigo.ads.controller.config3.AdItem.parseAd(1L, splash.response.timing, splash.requestInfo,
                "{\"\": 2}");
        NativeVideoAd ad = new NativeVideoAd(new AdContext(splash.requestInfo, splash.response, item, splash.macroContext));
        AtomicReference<Integer> result = new AtomicReference<>();
        ad.loadAd(new BaseAd.AdLoadCallback<NativeAd>() {
            @Override
            public void onAdLoaded(NativeAd a) {
            }

            @Override
            public void onAdFailed(NativeAd a, int errorCode, int subErrorCode, String msg) {
            }

            @Override
            public void onAdResult(NativeAd a, int errorCode, int subErrorCode, String msg, boolean cache) {
                result.set(subErrorCode);
            }
        }, 0);
        waitFor(() -> ad.playerController != null);

        assertEquals(server.address() + "/video?ad=2", ad.playerController.ad.mediaFile.url);
        // the ad's progress rule is read under a hidden key too, whose entry is no rule: the media is
        // set all the same (VideoAd2.setMediaInfo) and its download starts, but the host's storage
        // reads full (Robolectric's StatFs), so the video is not fetched and the load ends with 10202
        Thread.sleep(200);
        assertSame(ad.playerController.ad, ad.videoData);
        waitFor(() -> result.get() != null);
        assertEquals(10202, (int) result.get());
        assertTrue(server.hits("GET", "/video").isEmpty());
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
        assertTrue(entry.isEmpty()); // its other kinds were never there: nothing is left to keep
        assertEquals(1, server.hits("GET", "/5").size());
        assertTrue(server.hits("GET", "/4").isEmpty());
    }

    @Test
    public void theSdksPoolsAndItsVideoProxyRunASecondTaskWhileTheFirstStillRuns() throws Exception {
        // the pool runs its tasks side by side: the first ends only once the second has run
        ExecutorService pool = TaskExecutor.getParallelExecutor();
        CountDownLatch second = new CountDownLatch(1);
        pool.execute(() -> {
            try {
                second.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
        });
        pool.execute(second::countDown);
        assertTrue(second.await(2, TimeUnit.SECONDS));

        // the player's first stream is still open (no request read yet) when a seek opens a second one
        ProxyServer proxy = PlayerManager.getInstance().getProxyServer();
        InetAddress loopback = InetAddress.getLoopbackAddress();
        try (Socket first = new Socket(loopback, proxy.port); Socket seek = new Socket(loopback, proxy.port)) {
            seek.shutdownOutput(); // an empty request: the proxy answers it by closing the connection
            seek.setSoTimeout(2000);
            assertEquals(-1, seek.getInputStream().read());
        }
    }

    @Test
    public void aSlotReadBackFromItsStoreKeepsItsPayload() throws Exception {
        // each field of the slot reads its one (hidden-keyed) entry, its payload too
        ControllerItems slots = new ControllerItems(RuntimeEnvironment.getApplication());
        slots.parseItems(new JSONArray().put(new JSONObject().put("", "slot-1")));
        Parcel parcel = Parcel.obtain();
        slots.writeToParcel(parcel);
        parcel.setDataPosition(0);
        ControllerItems stored = new ControllerItems(RuntimeEnvironment.getApplication());
        stored.readFromParcel(parcel);
        assertEquals("slot-1", stored.findItem("slot-1").getPayload());
    }

    @Test
    public void theSdkLogsItsMessagesWhileItsDebugSwitchIsOn() {
        boolean debug = CommonInit.isDebugEnabled();
        CommonInit.setDebugEnabled(true);
        ShadowLog.clear();
        AdLogger.info("tag", "started");
        CipherHelper.encrypt("report", "secret-key-0123");
        CommonInit.setDebugEnabled(debug);
        // the tag goes before the message (its hidden separators read empty)
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("tagstarted")));
        // the encryption's debug line shows its input, never its key
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("report")));
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains("secret-key-0123")));
    }

    @Test
    public void anEventWithoutARuleIsUploadedAsSoonAsItIsKept() throws Exception {
        start();
        AtomicReference<Map<String, Object>> sent = new AtomicReference<>();
        EventUploader uploader = new EventUploader(new ReportConfig(), new HttpClient((params, sink) -> null) {
            @Override
            public void send(Map<String, Object> params, ResponseCallback callback) {
                sent.set(params);
            }
        }, AdSdkConfig.config);

        uploader.enqueue("click", new HashMap<>());
        waitFor(() -> sent.get() != null);
    }

    @Test
    public void twoTimedDownloadsThatEndDoNotExpireAfterwards() throws Exception {
        start();
        // the phone's storage has room (Robolectric's StatFs reads it full unless told)
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 100000, 100000);
        List<CacheEntry> finished = new CopyOnWriteArrayList<>();
        List<CacheEntry> expired = new CopyOnWriteArrayList<>();
        CacheManager cache = new CacheManager(new CacheConfig(), new CacheManager.CacheListener() {
            @Override
            public void onEvent(CacheEntry entry, int event, long duration) {
                finished.add(entry);
            }

            @Override
            public void onError(CacheEntry entry, String reason, long duration, long extra) {
                finished.add(entry);
            }

            @Override
            public void onDiscard(CacheEntry entry) {
            }

            @Override
            public void onExpire(CacheEntry entry) {
                expired.add(entry);
            }
        });
        String dir = RuntimeEnvironment.getApplication().getCacheDir().getPath();
        // each may take 1 s before it expires
        cache.requestLoad(new CacheEntry(server.address() + "/video?ad=1", dir, "1", false, false, new Pair<>(true, 1)), false);
        cache.requestLoad(new CacheEntry(server.address() + "/video?ad=2", dir, "2", false, false, new Pair<>(true, 1)), false);

        waitFor(() -> finished.size() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(expired.isEmpty());
    }

    @Test
    public void aQueuedDownloadAskedForAgainAsAPreloadLeavesTheQueue() {
        CacheConfig config = new CacheConfig();
        config.retries = 1;
        CacheManager cache = new CacheManager(config, PlayerManager.getInstance());
        String dir = RuntimeEnvironment.getApplication().getCacheDir().getPath();
        // one download runs, so the next waits in the queue
        cache.loading.add(new CacheEntry(server.address() + "/video?ad=1", dir, "1", false, false, new Pair<>(false, 0)));
        CacheEntry next = new CacheEntry(server.address() + "/video?ad=2", dir, "2", false, false, new Pair<>(false, 0));
        cache.requestLoad(next, false);
        assertTrue(cache.queued.contains(next));
        // a preload starts it now: no copy stays queued to be loaded a second time
        cache.requestLoad(next, true);
        assertFalse(cache.queued.contains(next));
    }

    @Test
    public void aReplaceWithAnEmptyTextRemovesTheOccurrences() {
        assertEquals("ab", StringUtils.replace("a-b", "-", "", false));
    }

    @Test
    public void anAdEventWithoutItsAdIsStillReported() {
        AdEventReporter.reportAd(null);
    }

    @Test
    public void aPrefetchBindThatFailsOnceBindsOnTheNextTry() throws Exception {
        Constructor<PrefetchManager> make = PrefetchManager.class.getDeclaredConstructor();
        make.setAccessible(true);
        PrefetchManager prefetch = make.newInstance();
        // the browser the phone resolves (kept once read): none with Custom Tabs, then one
        Field browser = BrowserInfo.class.getDeclaredField("cache");
        browser.setAccessible(true);
        try {
            browser.set(null, new BrowserInfo.Result(false, null, null, null, "no browser"));
            assertFalse(prefetch.bind(RuntimeEnvironment.getApplication()));
            browser.set(null, new BrowserInfo.Result(true, "test.browser", "120.0", "test.browser", null));
            assertTrue(prefetch.bind(RuntimeEnvironment.getApplication()));
        } finally {
            browser.set(null, null);
        }
    }
}
