/*
 * Sends one report request per ad event and records its outcome as event maps. reportWithCallback
 * logs a first event through prepareReport, then posts the id as a text body. Its callback decides
 * retries, notifies the listener and sends a second event with the response or error code.
 * sendReport builds every map and routes it by event name to one of two AdEventReporter methods.
 */
package sg.bigo.ads.core.request;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.common.net.NetClient;
import sg.bigo.ads.common.net.NetError;
import sg.bigo.ads.common.net.ResponseCallback;
import sg.bigo.ads.common.http.TaskExecutor;
import sg.bigo.ads.common.net.request.ReportRequest;
import sg.bigo.ads.common.request.AbstractRequest;
import sg.bigo.ads.common.net.request.TextBody;
import sg.bigo.ads.common.net.response.HttpResponse;
import sg.bigo.ads.common.prefs.AppPrefs;
import sg.bigo.ads.core.report2.AdEventReporter;

import unnamed.StringDecoder2;

public final class AdReporter {

    /**
     * Shorthand with isDefault false and type id 0.
     */
    public static void report(String eventName, String adId, String sdkId, Map<String, String> extras, final Listener2 listener2) {
        reportWithCallback(eventName, adId, sdkId, false, 0, extras, listener2);
    }

    /**
     * The first event carries code 0 and an empty message, since no response exists yet.
     */
    private static void prepareReport(String eventName, String adid, String sdkId, boolean isDefault, int typeId, Map<String, String> extras) {
        sendReport(eventName, StringDecoder2.decode(""), adid, sdkId, isDefault, typeId, extras, 0, "");
    }

    public static void reportWithCallback(final String report,
                                          final String id,
                                          final String uid,
                                          final boolean def,
                                          final int typeId,
                                          final Map<String, String> extras,
                                          final Listener2 listener) {

        // When opted out, no request is made and the listener is never called.
        if (AppPrefs.isOptedOut()) {
            return;
        }
        AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode("") + id);
        prepareReport(report, id, uid, def, typeId, extras);

        final ReportRequest request = new ReportRequest(new TextBody(id));
        request.executor = TaskExecutor.getComputeExecutor();
        NetClient.execute(request, new ResponseCallback<HttpResponse>() {

            // codes collects the retry counts given to onRetry and the response codes given to
            // shouldRetry. lastCode and retried record the code that approved a retry.
            private final List<Integer> codes = new ArrayList<>();
            private int lastCode = -1;
            private boolean retried = false;

            @Override
            public final HttpResponse transform(@NonNull HttpResponse response) {
                return response;
            }

            @Override
            public final void onRetry(@NonNull AbstractRequest request, @Nullable String message, int retryCount) {
                super.onRetry(request, message, retryCount);
                codes.add(retryCount);
            }

            // The listener hears of success before the response event is sent with the HTTP code.
            @Override
            public final void onResponse(@NonNull AbstractRequest request, @NonNull HttpResponse response) {
                final Listener2 lis = listener;
                if (lis != null) {
                    lis.onSuccess();
                }
                sendReport(report, StringDecoder2.decode(""), id, uid, def, typeId, extras, response.code, StringDecoder2.decode(""));
            }

            @Override
            public final boolean shouldRetry(@NonNull AbstractRequest request, int responseCode) {
                final ReportRequest reportRequest = (ReportRequest) request;
                // Every call appends its code and then checks all collected values in insertion
                // order. The first one accepted by the listener or the base policy is remembered
                // and approves the retry.
                codes.add(responseCode);
                for (final Integer code : codes) {
                    final Listener2 listener2 = listener;
                    if ((listener2 != null && listener2.shouldRetry(code)) || super.shouldRetry(reportRequest, code)) {
                        this.lastCode = code;
                        this.retried = true;
                        return true;
                    }
                }
                return false;
            }

            @Override
            public final void onError(@NonNull AbstractRequest request, @NonNull NetError netError) {
                int code;
                String message;
                // If any retry was approved earlier, the error is handed to the listener as
                // success and reported with the remembered code. Otherwise it is a failure,
                // reported with the network error's own code and message.
                if (retried) {
                    final Listener2 lis = listener;
                    if (lis != null) {
                        lis.onSuccess();
                    }
                    code = lastCode;
                    message = StringDecoder2.decode("");
                    sendReport(report, StringDecoder2.decode(""), id, uid, def, typeId, extras, code, message);
                } else {
                    AdLogger.print(0, 3, StringDecoder2.decode(""), new StringBuilder(StringDecoder2.decode("")).append(netError.getMessage()).toString());
                    final Listener2 lis = listener;
                    if (lis != null) {
                        lis.onFailure();
                    }
                    code = netError.code;
                    message = netError.getMessage();
                    sendReport(report, StringDecoder2.decode(""), id, uid, def, typeId, extras, code, message);
                }
            }
        });
    }

    /**
     * A null extras map becomes empty, an empty event name becomes a default constant, and a null
     * message becomes an empty string. The map is a copy, so the caller's extras are left
     * unchanged.
     */
    private static void sendReport(final String eventName, String result, String adId, String sdkId, boolean isDefault, int typeId, Map<String, String> extras, int code, String message) {
        if (extras == null) {
            extras = new HashMap<>();
        }
        String adType = eventName;
        if (TextUtils.isEmpty(adType)) {
            adType = StringDecoder2.decode("");
        }
        Map<String, String> map = new HashMap<>(extras);
        map.put(StringDecoder2.decode(""), adType);
        map.put(StringDecoder2.decode(""), adId);
        map.put(StringDecoder2.decode(""), sdkId);
        map.put(StringDecoder2.decode(""), result);
        map.put(StringDecoder2.decode(""), isDefault ? StringDecoder2.decode("") : StringDecoder2.decode(""));
        map.put(StringDecoder2.decode(""), String.valueOf(code));
        map.put(StringDecoder2.decode(""), message != null ? message : "");
        map.put(StringDecoder2.decode(""), String.valueOf(typeId));
        // Six known event types: the first three go to reportMap, the other three to sendMap; others are only logged.
        int index = -1;
        // The hash only narrows the candidates; equals confirms the match, so a colliding name
        // keeps index -1 and is just logged.
        switch (adType.hashCode()) {
            case -1900391442:
                if (adType.equals(StringDecoder2.decode(""))) {
                    index = 5;
                }
                break;
            case -1900385638:
                if (adType.equals(StringDecoder2.decode(""))) {
                    index = 2;
                }
                break;
            case -1080320404:
                if (adType.equals(StringDecoder2.decode(""))) {
                    index = 0;
                }
                break;
            case -824217204:
                if (adType.equals(StringDecoder2.decode(""))) {
                    index = 4;
                }
                break;
            case 219543569:
                if (adType.equals(StringDecoder2.decode(""))) {
                    index = 1;
                }
                break;
            case 1686229972:
                if (adType.equals(StringDecoder2.decode(""))) {
                    index = 3;
                }
                break;
            default:
                break;
        }
        if (index != 0 && index != 1 && index != 2) {
            if (index != 3 && index != 4 && index != 5) {
                AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode("") + adType);
                return;
            }
            AdEventReporter.sendMap(map);
            return;
        }
        AdEventReporter.reportMap(map);
    }

    /**
     * onSuccess can come from a normal response or from an error that follows an approved retry.
     * shouldRetry is asked once for each collected value.
     */
    public interface Listener2 {
        void onSuccess();

        void onFailure();

        boolean shouldRetry(int code);
    }
}
