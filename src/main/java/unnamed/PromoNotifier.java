package unnamed;

import android.content.Context;

import com.funny.play.cash.rewards.R;

/** Recommends a task the user can start now (RewardTaskManager's unlocked task). */
public final class PromoNotifier extends ContentSceneNotifier {

    public PromoNotifier(NotificationConfig config, int notificationId) {
        super(config, notificationId);
    }

    // Uses the default notification id when bit 2 of the mask is set.
    public PromoNotifier(NotificationConfig config, int notificationId, int defaultsMask, DefaultConstructorMarker marker) {
        this(config, (defaultsMask & 2) != 0 ? 1001 : notificationId);
    }

    @Override
    public String getLogName() {
        return StringDecoder2.decode("");
    }

    @Override
    protected NavigationRequest content(Context context, String key) {
        PriceRule task = RewardTaskManager.INSTANCE.findUnlockedTask();
        if (task == null) {
            return null;
        }
        return request(context, key, task.getTitle(), context.getString(R.string.notification_promo_content),
                R.mipmap.ic_notification_collect_reward, null);
    }
}
