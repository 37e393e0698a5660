/*
 * Rebuilds an ad from a response that was cached earlier, without a network call. The constructor
 * copies the load context onto the AdResponse and takes a fresh id from IdCounter. load() then
 * reads the cached string and records visibility and config state. It converts and decompresses
 * the data, parses it into an ApiResponse and builds an AdItem from its data and meta. The outcome
 * goes to the single RequestCallback when one is set. An empty cache reports code 1001, and every
 * later failure reports code 1005.
 */
package sg.bigo.ads.controller.request;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

import sg.bigo.ads.api.AdResponse;
import sg.bigo.ads.api.model.AdRequestInfo;
import sg.bigo.ads.common.Option2;
import sg.bigo.ads.common.counter.IdCounter;
import sg.bigo.ads.common.lifecycle.ActivityTracker;
import sg.bigo.ads.controller.RequestCallback;
import sg.bigo.ads.controller.config2.AdsConfig;
import sg.bigo.ads.controller.config3.AdItem;
import sg.bigo.ads.controller.config3.GzipDecoder;
import sg.bigo.ads.controller.crypto.CipherHelper;
import sg.bigo.ads.controller.response.ApiResponse;

import unnamed.StringDecoder2;

/**
 * Request that loads an ad from cached response data.
 */
public final class CacheRequest implements AdSource {

    /**
     * The ad request which caches the original data.
     */
    private final AdResponse adRequest;

    /**
     * Callback invoked when request result returns.
     */
    private final RequestCallback<sg.bigo.ads.api.core.AdItem, AdRequestInfo> callback;

    /**
     * Information about the caching ad request.
     */
    private final AdRequestInfo adInfo;
    private final Option2 config;
    private final AdsConfig controller;
    /**
     * This id comes from IdCounter.next() at construction. It is returned by getRequestId and
     * passed to both onError and onSuccess.
     */
    private final int requestId;

    public CacheRequest(AdsConfig controller, Option2 config, AdResponse adRequest,
            AdRequestInfo adInfo, RequestCallback<sg.bigo.ads.api.core.AdItem, AdRequestInfo> callback) {
        this.controller = controller;
        this.config = config;
        this.adRequest = adRequest;
        this.adInfo = adInfo;
        this.callback = callback;
        // Load scene, source and extra from the config are copied onto the cached AdResponse
        // before load runs.
        adRequest.setLoadContext(config.getLoadScene(), config.getLoadSource(), config.getLoadExtra());
        requestId = IdCounter.next();
    }

    /**
     * When no callback is set, the error is dropped silently and nothing is thrown.
     */
    private void notifyError(int code, int subCode, String errorMessage) {
        RequestCallback<sg.bigo.ads.api.core.AdItem, AdRequestInfo> callback = this.callback;
        if (callback != null) {
            callback.onError(requestId, code, subCode, errorMessage, adInfo);
        }
    }

    @Override
    public final int getRequestId() {
        return requestId;
    }

    @Override
    public final void load() {
        String response = adRequest.cacheData;
        if (TextUtils.isEmpty(response)) {
            notifyError(1001, 10200, StringDecoder2.decode(""));
            return;
        }

        // The visibility state is passed to setState first. The config's state is passed second,
        // but only when config is non-null.
        int appVisible = ActivityTracker.getVisibilityState();
        adRequest.setState(appVisible);
        Option2 configInfo = config;
        if (configInfo != null) {
            adRequest.setState(configInfo.getState());
        }

        // This one-element array records which step failed: 0 for none, 1 when CipherHelper
        // returns null, 2 when decompression yields an empty string. It selects the message for
        // subcode 10201.
        final int[] decryptErrorType = {0};
        @Nullable final ApiResponse apiResponse;
        if (TextUtils.isEmpty(response)) {
            apiResponse = null;
        } else {
            byte[] decryptData = CipherHelper.encryptBytes(response, StringDecoder2.decode(""));
            String decryptResponse = null;
            if (decryptData == null) {
                decryptErrorType[0] = 1;
            } else {
                decryptResponse = GzipDecoder.decompress(decryptData);
                if (TextUtils.isEmpty(decryptResponse)) {
                    decryptErrorType[0] = 2;
                }
            }
            // A null ApiResponse here means one of the two steps above failed.
            apiResponse = TextUtils.isEmpty(decryptResponse) ? null : new ApiResponse(decryptResponse);
        }

        // A null response reports subcode 10201. A response that parsed but is not successful
        // forwards the server's own errorCode and errorMessage instead.
        if (apiResponse == null || !apiResponse.isSuccess()) {
            if (apiResponse == null) {
                notifyError(1005, 10201, StringDecoder2.decode(decryptErrorType[0] == 1 ? "" : decryptErrorType[0] == 2 ? "" : ""));
            } else {
                // Parsed result with error.
                notifyError(1005, apiResponse.errorCode, apiResponse.errorMessage);
            }
            return;
        }

        // This local holds the response data for parseAd and shadows the requestId field, so
        // onSuccess below uses this.requestId.
        String requestId = apiResponse.data;
        Map<String, Object> extras = apiResponse.meta;
        if (callback != null) {
            //noinspection ConstantConditions
            Object rawAd = extras.get(StringDecoder2.decode(""));
            // A meta value that is missing or is not a Long becomes 0L. For example, a stored 42L
            // is passed on as 42.
            AdItem ad = AdItem.parseAd(rawAd instanceof Long ? ((Long) rawAd).longValue() : 0L, adRequest.timing, adInfo, requestId);
            if (ad == null) {
                // Unexpected behavior.
                notifyError(1005, 0, StringDecoder2.decode(""));
                return;
            }
            // The ad is rejected when serializing it again does not reproduce its raw JSON text
            // exactly.
            if (!TextUtils.equals(ad.toJsonString(), ad.rawJson)) {
                // Unexpected behavior.
                notifyError(1005, 0, StringDecoder2.decode(""));
                return;
            }
            callback.onSuccess(this.requestId, ad);
        }
    }

    @Override
    public final AdResponse getAdSlot() {
        return adRequest;
    }

    @Override
    @NonNull
    public final AdRequestInfo getAdResponse() {
        return adInfo;
    }
}
