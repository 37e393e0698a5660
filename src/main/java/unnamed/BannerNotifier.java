package unnamed;

import android.content.Context;

import com.funny.play.cash.rewards.R;

/** Reminds of the item waiting for the user (RewardTaskManager's pending item). */
public final class BannerNotifier extends ContentSceneNotifier {

    public BannerNotifier(NotificationConfig config, int notificationId) {
        super(config, notificationId);
    }

    // Uses the default notification id when bit 2 of the mask is set.
    public BannerNotifier(NotificationConfig config, int notificationId, int defaultsMask, DefaultConstructorMarker marker) {
        this(config, (defaultsMask & 2) != 0 ? 1001 : notificationId);
    }

    @Override
    public String getLogName() {
        return StringDecoder2.decode("");
    }

    @Override
    protected NavigationRequest content(Context context, String key) {
        PriceRule item = RewardTaskManager.INSTANCE.getPendingItem();
        if (item == null) {
            return null;
        }
        return request(context, key, item.getTitle(), context.getString(R.string.notification_banner_content),
                R.mipmap.ic_notification_collect_reward, null);
    }
}
