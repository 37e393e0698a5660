/*
 * Handles a notification-click broadcast. NotificationControl's service method runs first. Then an
 * intent that NotificationControl accepts as a notification intent and as coming from a
 * notification has its notification cancelled and a click event logged. The notification id is
 * read from the intent twice: once to cancel and once to log.
 */
package com.android.mdl.notification.broadcast;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.EventLogger;
import unnamed.Intrinsics;
import unnamed.NotificationControl;
import unnamed.StringDecoder2;

public final class NotificationClickBroadcast extends BroadcastReceiver {
    private final void cancelNotification(Context context, Intent intent) {
        // The service is cast to NotificationManager. A null result falls through to the
        // NullPointerException at the end.
        Object systemService = context.getSystemService(StringDecoder2.decode(""));
        if (systemService != null) {
            NotificationManager notificationManager = (NotificationManager) systemService;
            int notificationId = NotificationControl.INSTANCE.getNotificationId(intent);
            // -1 means the intent holds no id, so nothing is cancelled.
            if (notificationId != -1) {
                notificationManager.cancel(notificationId);
                return;
            }
            return;
        }
        throw new NullPointerException(StringDecoder2.decode(""));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, StringDecoder2.decode(""));
        if (intent == null) {
            return;
        }
        NotificationControl notificationControl = NotificationControl.INSTANCE;
        // Runs for every non-null intent, before either notification check.
        notificationControl.invokeServiceMethod(context);
        if (!notificationControl.isNotificationIntent(intent)) {
            return;
        }
        // Any exception from cancelling or logging is only printed, so onReceive still returns
        // normally.
        try {
            if (notificationControl.isFromNotification(intent)) {
                cancelNotification(context, intent);
                String stringExtra = intent.getStringExtra(StringDecoder2.decode(""));
                // A missing extra is logged as an empty string, so the logger always gets a
                // non-null value.
                if (stringExtra == null) {
                    stringExtra = "";
                }
                EventLogger eventLogger = new EventLogger();
                int notificationId = notificationControl.getNotificationId(intent);
                eventLogger.logEventWithValue(notificationId, stringExtra, 2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
