package unnamed;

import android.content.Context;

import com.funny.play.cash.rewards.R;

/** Asks the user back to the app, at most once per interval of its config. */
public final class ReminderNotifier extends ContentSceneNotifier {

    public ReminderNotifier(NotificationConfig config, int notificationId, int defaultsMask, DefaultConstructorMarker marker) {
        super(config, notificationId, defaultsMask);
    }

    @Override
    protected NavigationRequest content(Context context, String key) {
        if (ActivityTracker.INSTANCE.isResumed()) {
            return null;
        }
        return request(context, key, context.getString(R.string.notification_reminder_title),
                context.getString(R.string.notification_reminder_content), 0, null);
    }
}
