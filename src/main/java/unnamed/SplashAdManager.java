/*
 * Loads and displays a full-window splash ad through the splash ad SDK, reporting progress to the
 * listeners held by its base task. load starts at most one request at a time, guarded by the
 * running flag, and the load listener stores the ad and marks it ready by setting the stopped
 * flag. show checks readiness and posts showAdInContainer to the main thread, which overlays a
 * FrameLayout on the activity's decor view. Click, skip and close callbacks all funnel into
 * performClose, which the shown flag lets run once per display, removing the container and
 * notifying onClose.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.MainThread;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.SplashAd;
import sg.bigo.ads.api.SplashAdInteractionListener;
import sg.bigo.ads.api.SplashAdLoader;
import sg.bigo.ads.api.SplashAdRequest;

/**
 * Splash Ad Manager (Bigo Ads).
 * 闪屏广告管理器.
 */
public final class SplashAdManager extends AbstractDelayedTask {
    private final String tag = StringDecoder2.decode("");
    /**
     * While true, load, loadAd, show and both load callbacks only log, and isAdReady returns
     * false.
     */
    private final AtomicBoolean destroyed = new AtomicBoolean(false);
    /**
     * Despite its name this guards performClose: false while an ad is on screen, set true by the
     * first close so later close callbacks for the same display do nothing.
     */
    private final AtomicBoolean shown = new AtomicBoolean(false);
    private SplashAdLoader loader;
    private SplashAdRequest request;
    private SplashAd ad;
    private int retryCount;
    /**
     * Full-window overlay added to the activity's decor view; created on the first show, reused
     * while present, and detached and nulled by performClose.
     */
    private FrameLayout container;
    private boolean enabled;

    /**
     * Load listener for the splash ad loader.
     * 闪屏广告加载监听器.
     */
    private final AdLoadListener<SplashAd> loadListener;

    /**
     * Interaction listener for the splash ad.
     * 闪屏广告互动监听器.
     */
    private final SplashAdInteractionListener interactionListener;

    /**
     * Constructor.
     * 构造函数.
     *
     * @param slotId  slot id
     * @param enabled enabled
     */
    public SplashAdManager(final String slotId, final boolean enabled) {
        super(slotId);
        Intrinsics.checkNotNullParameter(slotId, StringDecoder2.decode(""));
        this.enabled = enabled;
        // Both callbacks clear running, so after any result a new load can start; only success
        // sets stopped and stores the ad.
        loadListener = new AdLoadListener<SplashAd>() {
            @MainThread
            @Override
            public void onError(AdError adError) {
                Intrinsics.checkNotNullParameter(adError, StringDecoder2.decode(""));
                getRunning().set(false);
                if (destroyed.get()) {
                    LogHelper.Companion.log(tag, StringDecoder2.decode("") + slotId + StringDecoder2.decode(""));
                } else {
                    LogHelper.Companion.log(tag, StringDecoder2.decode("") + slotId + StringDecoder2.decode("") + adError.getCode() + " " + adError.getMessage() + "]");
                    // retryCount rises on each failure here and is reset to zero on each
                    // successful load.
                    retryCount++;
                    for (AdListener listener : getListeners()) {
                        listener.onAdError(adError);
                    }
                }
            }

            @MainThread
            @Override
            public void onAdLoaded(SplashAd splashAd) {
                Intrinsics.checkNotNullParameter(splashAd, StringDecoder2.decode(""));
                // Clears every pending callback and message on the base task's handler before the
                // loaded ad is handled.
                Handler handler = getHandler();
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                if (destroyed.get()) {
                    LogHelper.Companion.log(tag, StringDecoder2.decode("") + slotId + StringDecoder2.decode(""));
                } else {
                    // Stopped true together with a stored ad is what isAdReady treats as ready to
                    // show.
                    getStopped().set(true);
                    getRunning().set(false);
                    ad = splashAd;
                    LogHelper.Companion.log(tag, StringDecoder2.decode("") + slotId);
                    retryCount = 0;
                    for (AdListener listener : getListeners()) {
                        listener.onAdShown();
                    }
                }
            }
        };
        interactionListener = new SplashAdInteractionListener() {

            @Override
            public void onAdClicked() {
                LogHelper.Companion.log(tag, StringDecoder2.decode("") + slotId);
                // Sends two reports, then destroys the ad so a click ends this display; ad null
                // and stopped false keep isAdReady false until the next successful load.
                RequestFactoryKt.getCreateRequest(StringDecoder2.decode("")).setSlotId(slotId).send();
                RequestFactoryKt.getCreateRequest(StringDecoder2.decode("")).setAction(1).send();
                ThreadDispatcher.postToMain(() -> notifyClick(SplashAdManager.this));
                // Failures while destroying are swallowed so the close below still runs.
                try {
                    if (null != ad) {
                        ad.destroy();
                    }
                    ad = null;
                    getStopped().set(false);
                } catch (Exception ignored) {
                }
                dispatchClose();
            }

            @Override
            public void onAdFinished() {
                LogHelper.Companion.log(tag, StringDecoder2.decode("") + slotId);
            }

            @Override
            public void onAdSkipped() {
                RequestFactoryKt.getCreateRequest(StringDecoder2.decode("")).setAction(2).send();
                LogHelper.Companion.log(tag, StringDecoder2.decode("") + slotId);
                // Skip, close and click each request a close; the shown check in performClose
                // keeps only the first of them effective.
                dispatchClose();
            }

            @Override
            public void onAdOpened() {
                LogHelper.Companion.log(tag, StringDecoder2.decode("") + slotId);
            }

            @Override
            public void onAdClosed() {
                LogHelper.Companion.log(tag, StringDecoder2.decode("") + slotId);
                dispatchClose();
            }

            @Override
            public void onAdImpression() {
                LogHelper.Companion.log(tag, StringDecoder2.decode("") + slotId);
                RequestFactoryKt.getCreateRequest(StringDecoder2.decode("")).setSlotId(slotId).send();
                // Resetting the guard at impression lets the coming close be handled even if an
                // earlier display already closed.
                shown.set(false);
                ThreadDispatcher.postToMain(() -> notifyShown(SplashAdManager.this));
            }

            @Override
            public void onAdError(AdError adError) {
                Intrinsics.checkNotNullParameter(adError, StringDecoder2.decode(""));
                LogHelper.Companion.log(tag, StringDecoder2.decode("") + slotId + StringDecoder2.decode("") + adError.getCode() + " " + adError.getMessage() + "]");
                // Errors during display reach listeners as load failures through notifyError, on
                // the main thread.
                ThreadDispatcher.postToMain(() -> notifyError(SplashAdManager.this, adError));
            }

            private void dispatchClose() {
                // Posting to the main thread keeps view removal and listener calls on the UI
                // thread whatever thread this callback arrives on.
                ThreadDispatcher.postToMain(() -> performClose(SplashAdManager.this, slotId));
            }
        };
    }

    /**
     * Notify listeners of ad click.
     * 通知所有监听器广告被点击.
     *
     * @param adManager ad manager
     */
    private static void notifyClick(final SplashAdManager adManager) {
        Intrinsics.checkNotNullParameter(adManager, StringDecoder2.decode(""));
        for (final AdListener listener : adManager.getListeners()) {
            listener.onAdClicked();
        }
    }

    /**
     * Notify listeners of ad shown.
     * 通知所有监听器广告已展示.
     *
     * @param adManager ad manager
     */
    private static void notifyShown(final SplashAdManager adManager) {
        Intrinsics.checkNotNullParameter(adManager, StringDecoder2.decode(""));
        for (final AdListener listener : adManager.getListeners()) {
            listener.onAdLoaded();
        }
    }

    /**
     * Perform close actions: report close, clean container, notify listeners.
     * 执行关闭动作：上报关闭、清理容器、通知监听器.
     *
     * @param adManager ad manager
     * @param slotId    slot id
     */
    private static void performClose(final SplashAdManager adManager, final String slotId) {
        Intrinsics.checkNotNullParameter(adManager, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(slotId, StringDecoder2.decode(""));
        // Only the first close after a display does any work; for example onAdSkipped then
        // onAdClosed post two closes, and the second finds shown true and returns.
        if (!adManager.shown.get()) {
            adManager.shown.set(true);
            RequestFactoryKt.getCreateRequest(StringDecoder2.decode("")).setSlotId(slotId).send();
            FrameLayout frameLayout = adManager.container;
            if (null != frameLayout) {
                frameLayout.removeAllViews();
            }
            // A missing container or parent raises an exception that is caught here, so a
            // container that was never attached is simply dropped.
            try {
                FrameLayout frameLayout1 = adManager.container;
                ViewParent parent = frameLayout1 != null ? frameLayout1.getParent() : null;
                if (parent == null) {
                    throw new NullPointerException(StringDecoder2.decode(""));
                }
                ((ViewGroup) parent).removeView(adManager.container);
            } catch (Exception ignored) {
            }
            // Nulling the container makes the next showAdInContainer build and attach a fresh one.
            adManager.container = null;
            for (AdListener listener : adManager.getListeners()) {
                listener.onClose();
            }
        }
    }

    /**
     * Notify listeners of ad load failure.
     * 通知所有监听器广告加载失败.
     *
     * @param adManager ad manager
     * @param error     error
     */
    private static void notifyError(final SplashAdManager adManager, AdError error) {
        Intrinsics.checkNotNullParameter(adManager, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(error, StringDecoder2.decode(""));
        for (final AdListener listener : adManager.getListeners()) {
            listener.onAdLoadFailed(error);
        }
    }

    /**
     * Show the ad in the provided Activity container (internal).
     * 在提供的 Activity 容器中显示广告（内部实现）.
     *
     * @param adManager    ad manager
     * @param activity     activity
     * @param softwareLayer software layer
     */
    private static void showAdInContainer(final SplashAdManager adManager, final Activity activity, final boolean softwareLayer) {
        Intrinsics.checkNotNullParameter(adManager, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(activity, StringDecoder2.decode(""));
        try {
            final SplashAd splashAd = adManager.ad;
            // With no stored ad the call does nothing and notifies no listener.
            if (null != splashAd) {
                splashAd.setAdInteractionListener(adManager.interactionListener);
                final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
                if (adManager.container == null) {
                    final FrameLayout frameLayout = new FrameLayout(activity);
                    // -1 by -1 is MATCH_PARENT in both directions, so the container covers the
                    // whole decor view.
                    frameLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                    // softwareLayer forces a software layer; otherwise a hardware layer is
                    // requested only when the view reports no hardware acceleration.
                    if (softwareLayer) {
                        frameLayout.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    } else {
                        if (!frameLayout.isHardwareAccelerated()) {
                            frameLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                        }
                    }
                    decorView.addView(frameLayout);
                    adManager.container = frameLayout;
                }
                FrameLayout adContainer = adManager.container;
                Intrinsics.checkNotNull(adContainer);
                splashAd.showInAdContainer(adContainer);
                // Clearing stopped makes isAdReady false so the same ad is not shown twice, and
                // clearing shown arms performClose for this display.
                adManager.getStopped().set(false);
                adManager.shown.set(false);
            }
        } catch (Throwable e) {
            LogHelper.Companion.log(adManager.tag, StringDecoder2.decode("") + e.getMessage());
        }
    }

    /**
     * Load the ad.
     * 加载广告.
     */
    public void loadAd() {
        if (destroyed.get()) {
            LogHelper.Companion.log(tag, StringDecoder2.decode("") + getTaskName() + StringDecoder2.decode(""));
        } else {
            LogHelper.Companion.log(tag, StringDecoder2.decode("") + getTaskName());
            // Without a loader, which only load builds, this does nothing, so load must run first.
            if (null != loader) {
                loader.loadAd(request);
            }
        }
    }

    /**
     * Return whether the splash ad manager is enabled.
     * 返回闪屏广告管理器是否启用.
     *
     * @return enabled
     * 是否启用.
     */
    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * Return the splash ad manager status.
     * 返回闪屏广告管理器状态.
     *
     * @return status
     * 状态.
     */
    @Override
    public String getStatus() {
        return StringDecoder2.decode("");
    }

    /**
     * Loads the ad.
     * 加载广告.
     */
    public final void load() {
        if (destroyed.get()) {
            LogHelper.Companion.log(tag, StringDecoder2.decode("") + getTaskName() + StringDecoder2.decode(""));
        } else if (getRunning().get()) {
            LogHelper.Companion.log(tag, StringDecoder2.decode("") + getTaskName() + StringDecoder2.decode(""));
        } else {
            getRunning().set(true);
            scheduleTimeout();
            // Loader and request are built once and reused by every later load, the request taking
            // the task name as its slot id.
            if (null == loader) {
                loader = new SplashAdLoader.Builder().withAdLoadListener(loadListener).build();
                if (null == request) {
                    request = new SplashAdRequest.Builder().withSlotId(getTaskName()).build();
                }
            }
            loadAd();
        }
    }

    /**
     * Check whether the ad is ready to be shown.
     * 检查广告是否已准备好被显示.
     *
     * @return true if the ad is ready; false otherwise.
     * 如果广告已准备好则返回 true；否则返回 false.
     */
    public boolean isAdReady() {
        if (destroyed.get()) {
            return false;
        } else {
            // Ready means a successful load set stopped, an ad is held and the SDK does not report
            // it expired.
            return getStopped().get() && null != ad && !ad.isExpired();
        }
    }

    /**
     * Show the ad.
     * 显示广告.
     *
     * @param activity      activity whose window hosts the ad
     * @param softwareLayer whether the container uses a software layer
     * @param params        unused
     * @return true if showing was scheduled; false otherwise.
     * 如果已安排显示则返回 true；否则返回 false.
     */
    public final boolean show(final Activity activity, final boolean softwareLayer, Map<String, String> params) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder2.decode(""));
        boolean shown = false;
        if (destroyed.get()) {
            LogHelper.Companion.log(tag, StringDecoder2.decode("") + getTaskName() + StringDecoder2.decode(""));
        } else {
            try {
                if (isAdReady()) {
                    LogHelper.Companion.log(tag, StringDecoder2.decode("") + getTaskName());
                    // Posted to the main thread because it adds views to the activity window;
                    // failures there do not change this method's result.
                    ThreadDispatcher.postToMain(() -> showAdInContainer(this, activity, softwareLayer));
                    shown = true;
                } else {
                    LogHelper.Companion.log(tag, StringDecoder2.decode("") + getTaskName());
                }
            } catch (Throwable e) {
                LogHelper.Companion.log(tag, StringDecoder2.decode("") + e.getMessage());
            }
        }
        return shown;
    }

    /**
     * Set whether the splash ad manager is enabled.
     * 设置闪屏广告管理器是否启用.
     *
     * @param enabled whether it is enabled
     */
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
