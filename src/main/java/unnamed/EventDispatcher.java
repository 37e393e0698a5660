/*
 * Fans events out to ReportCallback listeners, and each listener filters by event code and name
 * through handleError. The constructor registers a DeviceInfoReporter first, then moves every
 * listener queued in the static globalListeners into this instance and clears the static list, so
 * queued listeners reach only the next dispatcher built. Config responses call onSuccess,
 * parameter events call onStart, and callbacks call onEnd.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class EventDispatcher {
    private static int checkVersion() {
        return 1;
    }

    /**
     * Shared across instances; drained by the next constructor call.
     */
    static List<ReportCallback> globalListeners = new ArrayList();
    List<ReportCallback> listeners = new ArrayList();

    public EventDispatcher(AppComponents2 pref) {
        addListener(new DeviceInfoReporter(pref));
        // addAll skips the duplicate check that addListener applies.
        listeners.addAll(globalListeners);
        globalListeners.clear();
    }

    /**
     * Returns early when the response has no JSON, the code is 0 or the message is empty, so
     * nothing is delivered for a response whose code is 0.
     */
    public void dispatchConfigEvent(ResponseRecord response) {
        checkVersion();
        JSONObject json = response.getJson();
        if (json == null) {
            return;
        }
        int code = json.optInt(StringDecoder.decode(StringDecoder2.decode("")), 0);
        String mag = json.optString(StringDecoder.decode(StringDecoder2.decode("")), "");
        if (code == 0 || TextUtils.isEmpty(mag)) {
            return;
        }
        for (ReportCallback listener : listeners) {
            if (listener.handleError(code, mag)) {
                listener.onSuccess(response, json);
            }
        }
    }

    public void addListener(ReportCallback listener) {
        checkVersion();
        // Null listeners and listeners already present by equals are ignored, so a listener is
        // called at most once per event when it is added this way.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void dispatchEvent(ParamBuilder param) {
        checkVersion();
        int code = param.getEventType();
        String mag = param.getEventName();
        for (ReportCallback listener : listeners) {
            if (listener.handleError(code, mag)) {
                listener.onStart(param);
            }
        }
    }

    public void dispatchCallback(ParamBuilder param) {
        checkVersion();
        int code = param.getEventType();
        String mag = param.getEventName();
        for (ReportCallback listener : listeners) {
            if (listener.handleError(code, mag)) {
                listener.onEnd(param);
            }
        }
    }

}
