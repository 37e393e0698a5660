package unnamed;

import android.content.Context;

import com.funny.play.cash.rewards.R;

/** Asks the user to go on with the task in progress (RewardTaskManager's active task). */
public final class SceneBannerNotifier extends ContentSceneNotifier {

    public SceneBannerNotifier(NotificationConfig config, int notificationId) {
        super(config, notificationId);
    }

    // Uses the default notification id when bit 2 of the mask is set.
    public SceneBannerNotifier(NotificationConfig config, int notificationId, int defaultsMask, DefaultConstructorMarker marker) {
        this(config, (defaultsMask & 2) != 0 ? 1001 : notificationId);
    }

    @Override
    public String getLogName() {
        return StringDecoder2.decode("");
    }

    @Override
    protected NavigationRequest content(Context context, String key) {
        PriceRule task = RewardTaskManager.INSTANCE.findActiveTask();
        if (task == null) {
            return null;
        }
        return request(context, key, task.getTitle(), context.getString(R.string.notification_scene_content),
                R.mipmap.ic_notification_collect_reward, null);
    }
}
