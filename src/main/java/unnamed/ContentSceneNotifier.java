package unnamed;

import android.content.Context;
import android.content.Intent;

import com.funny.play.cash.rewards.R;

/**
 * The scene notifications NotifyManager builds from one piece of the app's data each: shown on
 * SceneNotification's layouts under the gates of their config, as FalseWithdrawalNotifier does
 * (silent mode, once per key, the show limit, the interval since the last one).
 */
abstract class ContentSceneNotifier extends SceneNotification {

    // NotifyManager's form: the default notification id when bit 2 of the mask is set.
    ContentSceneNotifier(NotificationConfig config, int notificationId, int defaultsMask) {
        this(config, (defaultsMask & 2) != 0 ? 1001 : notificationId);
    }

    private ContentSceneNotifier(NotificationConfig config, int notificationId) {
        super(config, notificationId, String.valueOf(notificationId), StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(config, StringDecoder2.decode(""));
    }

    @Override
    public String getLogName() {
        return StringDecoder2.decode("");
    }

    /** What to tell now, or null when there is nothing. */
    protected abstract NavigationRequest content(Context context, String key);

    /** Called once the notification is out. */
    protected void onShown() {
    }

    /** A task's notification: its title, the given text and the collect-reward picture; null without a task. */
    protected final NavigationRequest taskRequest(Context context, String key, PriceRule task, int textRes) {
        if (task == null) {
            return null;
        }
        return request(context, key, task.getTitle(), context.getString(textRes),
                R.mipmap.ic_notification_collect_reward, null);
    }

    protected final NavigationRequest request(Context context, String key, CharSequence title, CharSequence text,
                                              int pictureRes, Intent intent) {
        String appName = context.getString(org.libpag.R.string.app_name);
        NotificationData collapsed = new NotificationData(R.mipmap.ic_launcher, null, title, text, pictureRes, 2, null);
        DrawerItem expanded = new DrawerItem(R.mipmap.ic_launcher, null, appName, title, text, pictureRes,
                context.getString(R.string.notification_offer_recommond_btn), null, null, 386, null);
        return new NavigationRequest(key, intent, collapsed, expanded);
    }

    @Override
    public NavigationRequest buildNotification(Context context, NotificationConfig config, boolean checkOnly) {
        Intrinsics.checkNotNullParameter(context, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(config, StringDecoder2.decode(""));
        if (!isSilent() || tryMarkSeen(config) || tryShowWithLimit(config) || !tryMarkShown(config)) {
            return null;
        }
        String key = config.getKey();
        long lastTime = BaseNotifier.countersAccessor().getLong2(key);
        long now = getCurrentTime();
        if (!isIntervalElapsed(now, lastTime, config.getInterval())) {
            if (!Intrinsics.areEqual(BaseNotifier.sharedFlagsAccessor().get(key), Boolean.TRUE)) {
                BaseNotifier.sharedFlagsAccessor().put(key, Boolean.TRUE);
                EventLogger.logEventWithParams$default(getLogger(), 0, key, 4, null, 9, null);
            }
            return null;
        }
        BaseNotifier.sharedFlagsAccessor().put(key, Boolean.FALSE);
        try {
            NavigationRequest request = content(context, key);
            if (request == null) {
                return null;
            }
            if (checkOnly) {
                EventLogger.logEventWithParams$default(getLogger(), 0, key, 3, null, 9, null);
                return null;
            }
            NotificationControl.INSTANCE.cancelByTag(key);
            bind(context, request);
            getLogger().logEventWithParams(0, key, 1, null);
            incrementCounter(config);
            BaseNotifier.countersAccessor().putLong2(key, now);
            onShown();
            return request;
        } catch (Exception e) {
            String message = e.getMessage();
            EventLogger.logEventWithParams$default(getLogger(), 0, key, 5, message == null ? "" : message, 1, null);
            return null;
        }
    }
}
