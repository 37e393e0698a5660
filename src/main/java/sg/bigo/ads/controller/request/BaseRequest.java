/*
 * Common flow for a signed JSON API request and its reply. load() creates the network request and
 * wraps it, using a timed wrapper when it is an AdLoader2. It fills a JSON body from device and
 * app config plus subclass fields from fillParams(), signs the string from buildBaseParams(), and
 * dispatches it with a shared callback. The callback times the call, reports the network outcome,
 * parses the body into an ApiResponse and routes it to reportEvent()/onResult() or
 * reportError()/onError(). Afterwards it either schedules a loader refresh or posts a
 * ResponseTask. Subclasses supply the request, executor, parameters and result handling.
 */
package sg.bigo.ads.controller.request;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

import sg.bigo.ads.BigoAdSdk;
import sg.bigo.ads.common.Option2;
import sg.bigo.ads.common.counter.IdCounter;
import sg.bigo.ads.common.lifecycle.ActivityTracker;
import sg.bigo.ads.common.net.MimeType;
import sg.bigo.ads.common.net.NetError;
import sg.bigo.ads.common.net.NetRequest;
import sg.bigo.ads.common.net.RequestCallback;
import sg.bigo.ads.common.net.dispatch.RequestDispatcher;
import sg.bigo.ads.common.request.JsonRequest;
import sg.bigo.ads.common.request.AbstractRequest;
import sg.bigo.ads.common.net.response.StringResponse;
import sg.bigo.ads.common.net.response.RawResponse;
import sg.bigo.ads.common.prefs.AppPrefs;
import sg.bigo.ads.common.thread.TaskDispatcher;
import sg.bigo.ads.common.utils.MapUtils;
import sg.bigo.ads.common.utils.SignUtils;
import sg.bigo.ads.common.utils.StringUtils;
import sg.bigo.ads.controller.config.AdLoader;
import sg.bigo.ads.controller.config.AdLoader2;
import sg.bigo.ads.controller.config.BaseItem;
import sg.bigo.ads.controller.response.ApiResponse;
import sg.bigo.ads.core.report2.AdEventReporter;

import unnamed.StringDecoder2;

public abstract class BaseRequest<T extends NetRequest> {

    /**
     * Counter-based id fixed at construction; it tags the wrapped request and is what listeners
     * receive.
     */
    protected final int requestId = IdCounter.next();
    /**
     * Nullable loader; when it is null, no refresh or response task is scheduled after a reply.
     */
    protected final AdLoader controller;
    /**
     * Timeout handed to the network request, in milliseconds.
     */
    protected final long timeoutMs;
    protected final Option2 config;
    /**
     * Copied from config at construction, then sent in the body and in every network event report.
     */
    @Nullable
    protected final String sessionId;
    @Nullable
    protected final String placementId;
    @Nullable
    protected final String traceId;

    /**
     * Stateful callback: onStart records the start time and foreground flag, and the success and
     * failure handlers read them for their reports.
     */
    private final RequestCallback<JsonRequest, StringResponse> requestListener = new RequestCallback<JsonRequest, StringResponse>() {
        // -1 means onStart never ran, as when load() fails an opted-out request without
        // dispatching; elapsed time is then reported as 0.
        private long startTime = -1L;
        private boolean foreground = false;

        @Override
        public StringResponse createResponse(@NonNull RawResponse response) {
            return new StringResponse(response);
        }

        @Override
        public void onStart(@NonNull AbstractRequest request) {
            super.onStart(request);
            // elapsedRealtime is monotonic, so wall-clock changes do not skew the measured time.
            startTime = SystemClock.elapsedRealtime();
            foreground = ActivityTracker.isForeground();
        }

        @Override
        public void onSuccess(@NonNull JsonRequest req, @NonNull StringResponse resp) {
            if (isReportEnabled()) {
                // Example: a start at 5000 ms and completion at 5350 ms reports 350; a start of -1
                // reports 0.
                long elapsedTime = startTime > 0 ? (SystemClock.elapsedRealtime() - startTime) : 0L;
                String key = req.getInfoKey();
                int code = resp.rawResponse.code;
                String message = "";
                boolean fg = foreground;
                int bodyLength = req.getBodyLength();
                String sessionId = BaseRequest.this.sessionId;
                String placementId = BaseRequest.this.placementId;
                String traceId = BaseRequest.this.traceId;
                Option2 config = BaseRequest.this.config;
                // App state is sent as a string, or as null when there is no config.
                AdEventReporter.reportFullEvent(key, true, elapsedTime, code, message, fg, bodyLength, sessionId, placementId, traceId, config == null ? null : String.valueOf(config.getAppState()));
            }
            // HTTP-level success was reported above, but the API envelope may still carry an
            // error; that case goes to reportError with type 1005 instead of reportEvent.
            ApiResponse apiResp = new ApiResponse(resp.getBody());
            if (apiResp.isSuccess()) {
                reportEvent(req.getInfoKey(), apiResp.data, apiResp.meta);
            } else {
                reportError(req.getInfoKey(), 1005, apiResp.errorCode, apiResp.errorMessage, apiResp.meta);
            }
            // A request id in the response metadata picks the next step: with one, a ResponseTask
            // carrying the start time is posted on dispatcher queue 3; without one, a loader
            // refresh is scheduled instead.
            String requestId = MapUtils.getString(apiResp.meta, StringDecoder2.decode(""));
            if (controller != null) {
                if (TextUtils.isEmpty(requestId)) {
                    dispatchDelayed(req.getInfoKey());
                } else {
                    TaskDispatcher.post(3, new ResponseTask(BaseRequest.this, requestId, req.getInfoKey(), startTime));
                }
            }
        }

        @Override
        public void onFailure(@NonNull JsonRequest req, @NonNull NetError error) {
            if (isReportEnabled()) {
                long elapsedTime = startTime > 0 ? (SystemClock.elapsedRealtime() - startTime) : 0L;
                String key = req.getInfoKey();
                // Code 900 is reported under a separate key instead of the request's own key.
                if (error.code == 900) {
                    key = StringDecoder2.decode("");
                }
                int errorCode = error.code;
                String errorMsg = error.getMessage();
                boolean fg = foreground;
                int bodyLength = req.getBodyLength();
                String sessionId = BaseRequest.this.sessionId;
                String placementId = BaseRequest.this.placementId;
                String traceId = BaseRequest.this.traceId;
                Option2 config = BaseRequest.this.config;
                AdEventReporter.reportFullEvent(key, false, elapsedTime, errorCode, errorMsg, fg, bodyLength, sessionId, placementId, traceId, config == null ? null : String.valueOf(config.getAppState()));
            }
            // Codes 701 and 702 get a fixed message; any other code gets a message built from the
            // code and the error text.
            boolean hasInvalidSign = (error.code == 701 || error.code == 702);
            String msg = hasInvalidSign ? StringDecoder2.decode("")
                    : (StringDecoder2.decode("") + error.code + StringDecoder2.decode("") + error.getMessage());
            // Network failures use error type 1003, distinct from the 1005 used for API-level
            // errors, and carry no metadata.
            reportError(req.getInfoKey(), 1003, error.code, msg, null);
            // Unlike success, a failure never posts a ResponseTask; it only asks for a refresh,
            // subject to a loader being present and callbacks being enabled.
            dispatchDelayed(req.getInfoKey());
        }
    };

    public BaseRequest(@NonNull Option2 config, @Nullable AdLoader controller) {
        // Default timeout of 15000 ms.
        this(config, controller, 15000L);
    }

    public BaseRequest(@NonNull Option2 config, @Nullable AdLoader controller, long timeoutMs) {
        this.config = config;
        this.controller = controller;
        this.timeoutMs = timeoutMs;
        // The ids are read once here; the body and the reports use these copies.
        this.sessionId = config.getSessionId();
        this.placementId = config.getPlacementId();
        this.traceId = config.getTraceId();
    }

    /**
     * Asks the loader to refresh for the given key after 100 ms; skipped when there is no loader
     * or when a subclass turns callbacks off.
     */
    private void dispatchDelayed(String key) {
        if (controller != null && isCallbackEnabled()) {
            controller.scheduleRefresh(100L, key);
        }
    }

    /**
     * Subclass hook; returning false stops the delayed refresh after failures and after replies
     * without a request id.
     */
    protected boolean isCallbackEnabled() {
        return true;
    }

    /**
     * Subclass hook; returning false skips the network event reports in both callback outcomes.
     */
    protected boolean isReportEnabled() {
        return true;
    }

    public final int getRequestId() {
        return requestId;
    }

    @CallSuper
    @NonNull
    protected StringBuilder buildBaseParams(long timestamp, String requestId) {
        // Fields are joined in a fixed order with separators, and nulls are turned into empty
        // strings. The signature is computed over this string, so subclasses must call super and
        // append after it, as @CallSuper requires.
        return new StringBuilder()
                .append(StringUtils.nullToEmpty(config.getAppKey())).append(StringDecoder2.decode(""))
                .append(StringUtils.nullToEmpty(config.getPackageName())).append(StringDecoder2.decode(""))
                .append(StringUtils.nullToEmpty(config.getVersionName())).append(StringDecoder2.decode(""))
                .append(config.getVersionCode()).append(StringDecoder2.decode(""))
                .append(StringUtils.nullToEmpty(config.getOsType())).append(StringDecoder2.decode(""))
                .append(StringUtils.nullToEmpty(config.getOsVersion())).append(StringDecoder2.decode(""))
                .append(StringUtils.nullToEmpty(config.getAdvertisingId())).append(StringDecoder2.decode(""))
                .append(StringDecoder2.decode(""))
                .append(timestamp).append(StringDecoder2.decode(""))
                .append(StringUtils.nullToEmpty(config.getDeviceId())).append(StringDecoder2.decode(""))
                .append(StringUtils.nullToEmpty(config.getAndroidId())).append(StringDecoder2.decode(""))
                .append(StringUtils.nullToEmpty(config.getOaid())).append(StringDecoder2.decode(""))
                .append(StringUtils.nullToEmpty(config.getAbFlags())).append(StringDecoder2.decode(""))
                .append(StringUtils.nullToEmpty(requestId));
    }

    /**
     * Receives the error type (1003 for network failures, 1005 for API errors in this class), the
     * code and a message.
     */
    protected abstract void onError(int errorType, int errorCode, String errorMsg);

    @CallSuper
    protected void reportError(String reqId, int errorType, int errorCode, String errorMsg, @Nullable Map<String, Object> extras) {
        // Forwards to onError; an override must call super or the subclass never hears of the
        // error.
        onError(errorType, errorCode, errorMsg);
    }

    @CallSuper
    protected void reportEvent(String reqId, @NonNull String data, @NonNull Map<String, Object> respMeta) {
        // Forwards to onResult; an override must call super or the result is never delivered.
        onResult(data, respMeta);
    }

    protected abstract void onResult(@NonNull String data, @NonNull Map<String, Object> respMeta);

    protected abstract void fillParams(@NonNull ParamSink params);

    public final void load() {
        // The subclass request is wrapped; an AdLoader2 gets a TimedRequest carrying the initial
        // delay, so its completion can schedule the loader's timeout task.
        T request = createRequest();
        JsonRequest rawReq;
        if (request instanceof AdLoader2) {
            rawReq = new TimedRequest(requestId, (AdLoader2) request, getInitialDelay());
        } else {
            rawReq = new JsonRequest<>(requestId, request);
        }
        // When the user has opted out, nothing is sent; the failure path runs with code 800,
        // reporting the event, calling onError with type 1003 and possibly scheduling a refresh.
        if (AppPrefs.isOptedOut()) {
            NetError error = new NetError(800, StringDecoder2.decode(""));
            requestListener.onFailure(rawReq, error);
            return;
        }
        JSONObject signBody;
        try {
            JSONObject reqBody = new JSONObject();
            reqBody.putOpt(StringDecoder2.decode(""), StringUtils.nullToEmpty(config.getAppKey()));
            reqBody.putOpt(StringDecoder2.decode(""), StringUtils.nullToEmpty(config.getPackageName()));
            reqBody.putOpt(StringDecoder2.decode(""), StringUtils.nullToEmpty(config.getVersionName()));
            reqBody.putOpt(StringDecoder2.decode(""), config.getVersionCode());
            reqBody.putOpt(StringDecoder2.decode(""), config.getChannel());
            reqBody.putOpt(StringDecoder2.decode(""), StringUtils.nullToEmpty(config.getOsType()));
            reqBody.putOpt(StringDecoder2.decode(""), StringUtils.nullToEmpty(config.getOsVersion()));
            reqBody.putOpt(StringDecoder2.decode(""), config.getApiLevel());
            reqBody.putOpt(StringDecoder2.decode(""), config.getDeviceModel());
            reqBody.putOpt(StringDecoder2.decode(""), config.getDeviceVendor());
            reqBody.putOpt(StringDecoder2.decode(""), config.getScreenWidth());
            reqBody.putOpt(StringDecoder2.decode(""), config.getScreenHeight());
            reqBody.putOpt(StringDecoder2.decode(""), config.getScreenDensity());
            reqBody.putOpt(StringDecoder2.decode(""), config.getNetworkType());
            reqBody.putOpt(StringDecoder2.decode(""), config.getCarrier());
            if (config.hasLocation()) {
                // values are masked before being sent
                reqBody.putOpt(StringDecoder2.decode(""), String.valueOf(config.getLatitude() ^ 0x2e236f));
                reqBody.putOpt(StringDecoder2.decode(""), String.valueOf(config.getLongitude() ^ 0x2e236f));
            }
            reqBody.putOpt(StringDecoder2.decode(""), config.getLanguage());
            reqBody.putOpt(StringDecoder2.decode(""), config.getCountry());
            reqBody.putOpt(StringDecoder2.decode(""), config.getTimezone());
            reqBody.putOpt(StringDecoder2.decode(""), StringUtils.nullToEmpty(config.getAdvertisingId()));
            reqBody.putOpt(StringDecoder2.decode(""), 40102);
            reqBody.putOpt(StringDecoder2.decode(""), StringUtils.nullToEmpty(config.getDeviceId()));
            reqBody.putOpt(StringDecoder2.decode(""), StringUtils.nullToEmpty(config.getAndroidId()));
            reqBody.putOpt(StringDecoder2.decode(""), StringUtils.nullToEmpty(config.getOaid()));
            // One timestamp goes into both the body and buildBaseParams, so the signed string
            // matches the body.
            long timestamp = config.getTimestamp();
            reqBody.putOpt(StringDecoder2.decode(""), timestamp);
            reqBody.putOpt(StringDecoder2.decode(""), config.getBootTime());
            reqBody.putOpt(StringDecoder2.decode(""), StringUtils.nullToEmpty(config.getAbFlags()));
            reqBody.putOpt(StringDecoder2.decode(""), config.getCpuAbi());
            reqBody.putOpt(StringDecoder2.decode(""), config.getTotalMemory());
            reqBody.putOpt(StringDecoder2.decode(""), config.getFreeStorage());
            reqBody.putOpt(StringDecoder2.decode(""), config.getBatteryLevel());
            reqBody.putOpt(StringDecoder2.decode(""), config.isCharging());
            reqBody.putOpt(StringDecoder2.decode(""), config.getOrientation());
            reqBody.putOpt(StringDecoder2.decode(""), config.getBrightness());
            reqBody.putOpt(StringDecoder2.decode(""), config.getVolume());
            // A fresh random UUID on each load, separate from the counter-based requestId field;
            // it is both sent in the body and signed.
            String requestId = UUID.randomUUID().toString();
            reqBody.putOpt(StringDecoder2.decode(""), StringUtils.nullToEmpty(requestId));
            reqBody.putOpt(StringDecoder2.decode(""), config.getInstallSource());
            reqBody.putOpt(StringDecoder2.decode(""), sessionId);
            reqBody.putOpt(StringDecoder2.decode(""), placementId);
            reqBody.putOpt(StringDecoder2.decode(""), traceId);
            reqBody.putOpt(StringDecoder2.decode(""), config.getUserAgent());
            // Subclass fields are added after the common ones, through a sink that writes into
            // this body.
            ParamSink paramSink = new JsonParamSink(BaseRequest.this, reqBody);
            fillParams(paramSink);
            // The signature is computed after fillParams, but only over the base string, not over
            // the full JSON body.
            String paramsStr = SignUtils.generateSign(buildBaseParams(timestamp, requestId).toString());
            reqBody.putOpt(StringDecoder2.decode(""), paramsStr);
            signBody = reqBody;
        } catch (JSONException e) {
            signBody = null;
        }
        // getRetryPolicy supplies the content type, whatever its name suggests.
        MimeType mimeType = getRetryPolicy();
        rawReq.json = signBody;
        rawReq.body = null;
        rawReq.contentType = mimeType;
        rawReq.timeout = getTimeout();
        // The SDK version travels as a separate request parameter, outside the JSON body.
        rawReq.addParam(StringDecoder2.decode(""), BigoAdSdk.getSDKVersion());
        // Subclass-chosen executor; it may be null.
        rawReq.executor = getExecutor();
        RequestCallback finalListener = requestListener == null ? RequestCallback.DEFAULT : requestListener;
        RequestDispatcher.dispatch(rawReq, finalListener);
    }

    @Nullable
    protected abstract ExecutorService getExecutor();

    protected MimeType getRetryPolicy() {
        return JsonRequest.DEFAULT_CONTENT_TYPE;
    }

    protected long getTimeout() {
        return timeoutMs;
    }

    /**
     * A default of 0 means TimedRequest never posts its timeout task.
     */
    protected long getInitialDelay() {
        return 0L;
    }

    @NonNull
    protected abstract T createRequest();

    /**
     * Receives key/value pairs for the request body from fillParams.
     */
    public interface ParamSink {
        void put(String key, Object value);
    }

    /**
     * Wrapper for AdLoader2 requests; on completion it attaches loader state as extra parameters
     * and starts the loader's timeout task after the stored delay.
     */
    static final class TimedRequest extends JsonRequest<AdLoader2> {
        private final long delayMs;

        public TimedRequest(int requestId, @NonNull AdLoader2 info, long delayMs) {
            super(requestId, info);
            this.delayMs = delayMs;
        }

        @Override
        public void onComplete() {
            super.onComplete();
            AdLoader2 info = this.info;
            Map<String, Object> extraParams = new HashMap<>();
            extraParams.put(StringDecoder2.decode(""), info.getLastKey());
            extraParams.put(StringDecoder2.decode(""), info.loadBanned ? 1 : 0);
            extraParams.put(StringDecoder2.decode(""), info.traceId);
            BaseItem curItem = info.resultInfo;
            // The current result key is added only when the loader has a result.
            if (curItem != null) {
                extraParams.put(StringDecoder2.decode(""), curItem.getKey());
            }
            putParams(extraParams);
            long delayMs = this.delayMs;
            // The compareAndSet on the finished flag lets only the first completion with a
            // positive delay post the timeout task; a delay of 0 or less posts nothing and leaves
            // the flag unset.
            if (delayMs > 0 && info.finished.compareAndSet(false, true)) {
                TaskDispatcher.postDelayed(3, info.timeoutTask, delayMs);
            }
        }
    }
}
