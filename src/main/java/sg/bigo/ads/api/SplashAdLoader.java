/*
 * Runs one splash load per call. loadAd first checks that the SDK is started and that the slot is
 * known, then sends an ApiRequest with a fresh splash AdResponse and an inline listener. A success
 * builds the ad from an AdContext and posts it to the main thread. Every failure goes through
 * fail, which also posts to the main thread, so the app hears results on that thread even when a
 * check fails at once. The listener comes from the Builder, may be null and is checked at
 * delivery.
 */
package sg.bigo.ads.api;

import android.os.SystemClock;

import java.util.HashMap;

import sg.bigo.ads.BigoAdSdk;
import sg.bigo.ads.ad.splash.SplashAdImpl;
import sg.bigo.ads.api.core.AdContext;
import sg.bigo.ads.api.core.AdItem;
import sg.bigo.ads.api.core.AdTypes;
import sg.bigo.ads.api.model.AdRequestInfo;
import sg.bigo.ads.api.model.AdSdkConfig;
import sg.bigo.ads.common.thread.TaskDispatcher;
import sg.bigo.ads.controller.AdListener;
import sg.bigo.ads.controller.request.ApiRequest;

/**
 * Loads splash ads: sends the SDK's ad request ({@link ApiRequest}) for the slot and hands the
 * {@link SplashAd} made of its answer to the listener, or an {@link AdError} (1000 SDK not started,
 * 1001 slot not in the SDK config, else the request's error type: 1003 network, 1005 server or no
 * ad in the answer).
 */
public final class SplashAdLoader {
    /**
     * May be null; results are then dropped rather than failing.
     */
    private final AdLoadListener<SplashAd> listener;

    private SplashAdLoader(Builder builder) {
        this.listener = builder.listener;
    }

    public void loadAd(final SplashAdRequest request) {
        // These checks run on the caller's thread, but their errors are still posted to the main
        // thread.
        if (!BigoAdSdk.isInitialized()) {
            fail(1000, "sdk not initialized");
            return;
        }
        final AdRequestInfo slot = BigoAdSdk.findSlot(request.getSlotId());
        if (slot == null) {
            fail(1001, "slot not configured: " + request.getSlotId());
            return;
        }
        // The constructor stamps the start time, so the load's timing starts here, before the
        // request is sent.
        final AdResponse response = new AdResponse(AdTypes.SPLASH);
        new ApiRequest(AdSdkConfig.config, AdSdkConfig.config, BigoAdSdk.getController(), response, slot,
                new AdListener<AdItem, AdRequestInfo>() {
                    @Override
                    public void onSuccess(int requestId, AdItem item) {
                        // The ad id and loaded time are set on the shared response before the ad
                        // is built, so its AdContext already sees them.
                        response.adId = item.getAdId();
                        response.timing.loadedTime = SystemClock.elapsedRealtime();
                        // The ad starts with an empty map of macro values.
                        final SplashAdImpl ad = new SplashAdImpl(new AdContext(slot, response, item, new HashMap<String, String>()));
                        TaskDispatcher.runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onAdLoaded(ad);
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(int requestId, int errorType, int errorCode, String errorMessage, AdRequestInfo extra) {
                        // The request's error type becomes the AdError code, and its code and
                        // message form the text; an error type 1003 with code 404 and message "x"
                        // gives AdError(1003, "404 x").
                        fail(errorType, errorCode + " " + errorMessage);
                    }
                }).load();
    }

    private void fail(final int code, final String message) {
        TaskDispatcher.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(new AdError(code, message));
                }
            }
        });
    }

    public static final class Builder {
        private AdLoadListener<SplashAd> listener;

        public Builder withAdLoadListener(AdLoadListener<SplashAd> listener) {
            this.listener = listener;
            return this;
        }

        /**
         * A builder with no listener still builds a loader whose loads run but report to no one.
         */
        public SplashAdLoader build() {
            return new SplashAdLoader(this);
        }
    }
}
