package sg.bigo.ads.api;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicLong;

import sg.bigo.ads.BigoAdSdk;
import sg.bigo.ads.ad.splash.SplashAdImpl;
import sg.bigo.ads.api.core.AdContext;
import sg.bigo.ads.api.core.AdTypes;
import sg.bigo.ads.api.model.AdRequestInfo;
import sg.bigo.ads.common.ServerAddress;
import sg.bigo.ads.common.net.NetClient;
import sg.bigo.ads.common.net.NetError;
import sg.bigo.ads.common.net.TextCallback;
import sg.bigo.ads.common.net.request.HttpRequest;
import sg.bigo.ads.common.net.request.RequestUrl;
import sg.bigo.ads.common.net.response.StringResponse;
import sg.bigo.ads.common.request.Request2;
import sg.bigo.ads.common.thread.TaskDispatcher;
import sg.bigo.ads.controller.config3.AdItem;

/**
 * Loads splash ads: asks the ad server for an ad of the slot, parses it and hands a
 * {@link SplashAd} to the listener, or an {@link AdError} (1000 SDK not started, 1001 slot not in
 * the SDK config, 1003 network or server error, 1004 no ad in the answer).
 */
public final class SplashAdLoader {
    private static final AtomicLong REQUEST_IDS = new AtomicLong();
    private final AdLoadListener<SplashAd> listener;

    private SplashAdLoader(Builder builder) {
        this.listener = builder.listener;
    }

    public void loadAd(final SplashAdRequest request) {
        if (!BigoAdSdk.isInitialized()) {
            fail(1000, "sdk not initialized");
            return;
        }
        final AdRequestInfo slot = BigoAdSdk.findSlot(request.getSlotId());
        if (slot == null) {
            fail(1001, "slot not configured: " + request.getSlotId());
            return;
        }
        final AdResponse response = new AdResponse(AdTypes.SPLASH);
        final long requestId = REQUEST_IDS.incrementAndGet();
        String url = ServerAddress.url("/ad") + "?slot=" + android.net.Uri.encode(request.getSlotId())
                + "&type=" + AdTypes.SPLASH + "&app=" + android.net.Uri.encode(BigoAdSdk.getConfig().getAppKey());
        HttpRequest<RequestUrl> httpRequest = new HttpRequest<>(new RequestUrl(url));
        response.timing.requestTime = SystemClock.elapsedRealtime();
        NetClient.execute(httpRequest, new TextCallback() {
            @Override
            public void onSuccess(@NonNull Request2 req, @NonNull StringResponse body) {
                response.timing.responseTime = SystemClock.elapsedRealtime();
                response.setCode(body.code);
                AdItem item = AdItem.parseAd(requestId, response.timing, slot, body.getBody());
                if (item == null) {
                    fail(1004, "no ad");
                    return;
                }
                response.adId = item.getAdId();
                response.timing.loadedTime = SystemClock.elapsedRealtime();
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
            public void onFailure(@NonNull Request2 req, @NonNull NetError error) {
                fail(1003, error.code + " " + error.getMessage());
            }
        });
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

        public SplashAdLoader build() {
            return new SplashAdLoader(this);
        }
    }
}
