/*
 * Reports whether the app's notifications are enabled by asking NotificationManagerCompat for the
 * given context, after null checks on the argument and on the returned compat object.
 */
package unnamed;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public final class NotificationChecker {
    public static final NotificationChecker INSTANCE = new NotificationChecker();
    private NotificationChecker() {
    }

    public final boolean isNotificationEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder2.decode(""));
        NotificationManagerCompat compat = NotificationManagerCompat.from(context);
        Intrinsics.checkNotNullExpressionValue(compat, StringDecoder2.decode(""));

        return compat.areNotificationsEnabled();
    }
}
