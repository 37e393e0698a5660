/*
 * Builds and sends an ad request for one slot and turns the server reply into an ad item for a
 * listener. The base class drives the flow. load() gets the network request from createRequest(),
 * fillParams() adds slot, strategy, device-state and custom fields to the JSON body, and
 * buildBaseParams() extends the signed string with the slot and strategy ids. Replies come back
 * through onResult(), which parses the data into an AdItem, or through onError(). Both report to
 * the listener with this request's id.
 */
package sg.bigo.ads.controller.request;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import java.util.concurrent.ExecutorService;

import sg.bigo.ads.api.core.AdItem;
import sg.bigo.ads.api.core.AdTypeUtils;
import sg.bigo.ads.api.model.AdRequestInfo;
import sg.bigo.ads.api.model.AppInfo;
import sg.bigo.ads.api.AdResponse;
import sg.bigo.ads.common.Option2;
import sg.bigo.ads.common.lifecycle.ActivityTracker;
import sg.bigo.ads.common.net.NetRequest;
import sg.bigo.ads.common.http.TaskExecutor;
import sg.bigo.ads.common.utils.StringUtils;
import sg.bigo.ads.controller.AdListener;
import sg.bigo.ads.controller.config.AdLoader;
import sg.bigo.ads.controller.ui.SessionTimer;

import unnamed.StringDecoder2;

public final class ApiRequest extends BaseRequest<NetRequest> implements AdSource {
    /**
     * App-level info that supplies the channel id and user id sent in the body.
     */
    private final AppInfo adRequest;
    /**
     * Ad slot that receives the request context, visibility and app state, and supplies ad type,
     * options, custom params and timing for parsing.
     */
    private final AdResponse adSlot;
    /**
     * Slot configuration that supplies slot id, strategy id, timeout, ad type, network config and
     * other body fields; it is also handed back to the listener on error.
     */
    private final AdRequestInfo adResponse;
    private final AdListener<AdItem, AdRequestInfo> listener;

    public ApiRequest(@NonNull AppInfo adRequest, @NonNull Option2 config, @NonNull AdLoader controller, @NonNull AdResponse adSlot, @NonNull AdRequestInfo cfgInfo, @NonNull AdListener<AdItem, AdRequestInfo> listener) {
        // Configured seconds become milliseconds in long arithmetic; for example, 10 seconds gives
        // 10000 ms.
        super(config, controller, cfgInfo.getTimeoutSeconds() * 1000L);
        this.adRequest = adRequest;
        this.adSlot = adSlot;
        this.adResponse = cfgInfo;
        this.listener = listener;
        // sessionId, placementId and traceId were already copied from config by the super
        // constructor, so they hold their values here.
        adSlot.setRequestContext(sessionId, placementId, traceId);
    }

    @Override
    @NonNull
    protected StringBuilder buildBaseParams(long timestamp, String requestId) {
        // Slot id and strategy id are appended after the base fields, each null turned into an
        // empty string, so the signed string keeps its field positions even when these are
        // missing.
        return super.buildBaseParams(timestamp, requestId).append(StringDecoder2.decode(""))
                .append(StringUtils.nullToEmpty(adResponse.getSlotId())).append(StringDecoder2.decode(""))
                .append(StringUtils.nullToEmpty(adResponse.getStrategyId()));
    }

    @Override
    protected void onError(int errorType, int errorCode, String errorMsg) {
        AdListener<AdItem, AdRequestInfo> adListener = this.listener;
        if (adListener != null) {
            // The slot configuration goes along so the listener can tell which slot failed.
            adListener.onError(getRequestId(), errorType, errorCode, errorMsg, adResponse);
        }
    }

    @Override
    protected void onResult(@NonNull String data, @NonNull Map<String, Object> respMeta) {
        AdListener<AdItem, AdRequestInfo> adListener = this.listener;
        if (adListener != null) {
            // Load time comes from the response metadata; a missing key or any value that is not a
            // Long falls back to 0.
            Object objLoadTime = respMeta.get(StringDecoder2.decode(""));
            AdItem ad = sg.bigo.ads.controller.config3.AdItem.parseAd(objLoadTime instanceof Long ? ((Long) objLoadTime).longValue() : 0L, adSlot.timing, adResponse, data);
            if (ad != null) {
                adListener.onSuccess(getRequestId(), ad);
            } else {
                // A reply that parses to no ad becomes error type 1005 with code 0, the same type
                // the base class uses for an unsuccessful API envelope.
                onError(1005, 0, StringDecoder2.decode(""));
            }
        }
    }

    @Override
    protected void fillParams(@NonNull ParamSink params) {
        params.put(StringDecoder2.decode(""), StringUtils.nullToEmpty(adResponse.getSlotId()));
        params.put(StringDecoder2.decode(""), StringUtils.nullToEmpty(adResponse.getStrategyId()));
        params.put(StringDecoder2.decode(""), adResponse.getConfigId());
        params.put(StringDecoder2.decode(""), AdTypeUtils.toTypeName(adSlot.getAdType()));
        params.put(StringDecoder2.decode(""), config.isLimitAdTracking() ? 1 : 0);
        params.put(StringDecoder2.decode(""), config.isRooted() ? 1 : 0);
        params.put(StringDecoder2.decode(""), adRequest.getChannelId());
        params.put(StringDecoder2.decode(""), adResponse.getLayoutType());
        params.put(StringDecoder2.decode(""), adRequest.getUserId());
        params.put(StringDecoder2.decode(""), adResponse.getPriority());
        params.put(StringDecoder2.decode(""), adSlot.options.mode);
        // Visibility is read once, so the parameter and the value stored on the slot always match.
        int visibility = ActivityTracker.getVisibilityState();
        params.put(StringDecoder2.decode(""), visibility);
        adSlot.setVisibilityState(visibility);
        adSlot.setAppState(config.getAppState());
        // The session report is sent only while the session timer has reporting on, and it is
        // built for this slot's id.
        if (SessionTimer.getInstance().reportEnabled) {
            params.put(StringDecoder2.decode(""), SessionTimer.getInstance().report.toJson(StringUtils.nullToEmpty(adResponse.getSlotId())));
        }
        params.put(StringDecoder2.decode(""), adResponse.getLoadMode());
        // Only multi-network ad types also send the filler network code read from the network
        // config.
        if (AdTypeUtils.isMultiNetwork(adResponse.getAdType())) {
            int fillerNetworkCode = adResponse.getNetworkConfig().getInt(StringDecoder2.decode(""));
            params.put(StringDecoder2.decode(""), fillerNetworkCode);
        }
        final Map<String, Object> customParams = adSlot.getCustomParams();
        if (customParams != null) {
            // Custom parameters are copied as they are, after the fixed fields.
            for (Map.Entry<String, Object> entry : customParams.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
        String sdkExtra = adSlot.options.extra;
        // The extra options string is sent only when it is non-empty.
        if (!StringUtils.isEmpty(sdkExtra)) {
            params.put(StringDecoder2.decode(""), sdkExtra);
        }
        String body = RequestBodyBuilder.toJson(adSlot, config);
        // The serialized slot body is added only when it is non-empty.
        if (!TextUtils.isEmpty(body)) {
            params.put(StringDecoder2.decode(""), body);
        }
    }

    @Override
    @Nullable
    protected ExecutorService getExecutor() {
        return TaskExecutor.getParallelExecutor();
    }

    @Override
    protected long getInitialDelay() {
        AdLoader info = controller;
        if (info != null) {
            // The delay comes from the loader's cached device info; without a loader, the base
            // default of 0 applies.
            return info.cache.deviceInfo.timeoutDelay;
        }
        return super.getInitialDelay();
    }

    @Override
    @NonNull
    protected NetRequest createRequest() {
        // The loader creates the network request; the constructor requires a non-null loader, so
        // this call has one.
        return controller.newRequest(StringDecoder2.decode(""));
    }

    @Override
    @NonNull
    public AdResponse getAdSlot() {
        return adSlot;
    }

    @Override
    @NonNull
    public AdRequestInfo getAdResponse() {
        return adResponse;
    }
}
