/*
 * Reports analytics events by building a QueuedTask from ActivityRegistry that carries the event
 * name and a device id, then enqueuing it. reportEvent also sends the same name and id to
 * AppsFlyer and Adjust, but only for the SDKs that AnalyticsHelper reports as present.
 * reportEventWithId first gets a device id asynchronously from DeviceIdUtil and calls reportEvent
 * only from that callback. reportEvent and reportSession start from createRequest, while logEvent2
 * builds its task directly with AnalyticsHelper.getDeviceId().
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;

/**
 * 分析报告
 */
public class AnalyticsReporter2 {
    /**
     * 记录事件
     */
    public static void logEvent2(String name) {
        // 创建任务
        ActivityRegistry.getInstance()
                .newTask(StringDecoder.decode(Strings2.decode("")))
                .putString(StringDecoder.decode(Strings2.decode(""))
                        , name)
                .putString(StringDecoder.decode(Strings2.decode(""))
                        , AnalyticsHelper.getDeviceId())
                .enqueue();
    }

    /**
     * 创建请求参数
     */
    private static QueuedTask createRequest(String event_name) {
        // 创建任务
        QueuedTask request = ActivityRegistry.getInstance().newTask(event_name)
                .putString(StringDecoder.decode(Strings2.decode(""))
                        , AnalyticsHelper.getDeviceId());
        // The task is returned without being enqueued, so each caller must call enqueue itself or
        // nothing is sent.
        return request;
    }

    /**
     * 报告事件
     */
    private static void reportEvent(String eventName, Context context, String deviceId) {
        // 距初始化的时长，最多一小时
        long initTime = Math.min(
                Math.abs(System.currentTimeMillis() - AnalyticsHelper.getInstance().getInitTime()),
                60 * 60 * 1000);
        // 收集基础事件
        QueuedTask request = createRequest(StringDecoder.decode(Strings2.decode("")))
                .putString(StringDecoder.decode(Strings2.decode(""))
                        , eventName)
                .putString(StringDecoder.decode(Strings2.decode("")), deviceId)
                .putNumber(StringDecoder.decode(Strings2.decode("")), initTime);
        // The number added above is the time since AnalyticsHelper's init time, made positive by
        // abs and capped at 3,600,000 ms; a report two hours after init therefore carries 3600000.
        // The task is enqueued whether or not either SDK below is present.
        request.enqueue();
        // 发送统计事件
        if (AnalyticsHelper.isLegacySdkPresent()) {
            // Each call builds a new map, so no values carry over between events.
            HashMap<String, Object> eventValues = new HashMap<>();
            eventValues.put(StringDecoder.decode(Strings2.decode("")), eventName);
            eventValues.put(StringDecoder.decode(Strings2.decode("")), deviceId);
            AppsFlyerLib.getInstance().logEvent(context, StringDecoder.decode(Strings2.decode("")), eventValues);
        }
        if (AnalyticsHelper.isModernSdkPresent()) {
            // Without an app token the Adjust event is skipped; TextUtils.isEmpty covers both null
            // and "".
            String appToken = AdjustTracker.getInstance().getAppToken();
            if (!TextUtils.isEmpty(appToken)) {
                AdjustEvent adjustEvent = new AdjustEvent(appToken);
                adjustEvent.addCallbackParameter(StringDecoder.decode(Strings2.decode("")), eventName);
                adjustEvent.addCallbackParameter(StringDecoder.decode(Strings2.decode("")), deviceId);
                Adjust.trackEvent(adjustEvent);
            }
        }
    }

    /**
     * 报告事件
     */
    public static void reportEventWithId(final Context context, final String eventName) {
        // Nothing is reported until DeviceIdUtil invokes the callback; context and eventName are
        // captured for that later call.
        DeviceIdUtil.requestDeviceId(context, deviceId -> reportEvent(eventName, context, deviceId));
    }

    /**
     * 报告会话
     */
    public static void reportSession() {
        // A session report carries only the device-id field that createRequest adds.
        QueuedTask request = createRequest(StringDecoder.decode(Strings2.decode("")));
        request.enqueue();
    }
}
