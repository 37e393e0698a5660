package unnamed;

import android.content.Context;

import com.funny.play.cash.rewards.R;

/** Asks the user back to the app, at most once per interval of its config. */
public final class ReminderNotifier extends ContentSceneNotifier {

    public ReminderNotifier(NotificationConfig config, int notificationId) {
        super(config, notificationId);
    }

    // Uses the default notification id when bit 2 of the mask is set.
    public ReminderNotifier(NotificationConfig config, int notificationId, int defaultsMask, DefaultConstructorMarker marker) {
        this(config, (defaultsMask & 2) != 0 ? 1001 : notificationId);
    }

    @Override
    public String getLogName() {
        return StringDecoder2.decode("");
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
