/*
 * Notification whose content taskRequest builds from RewardTaskManager's pending item and the
 * banner text.
 */
package unnamed;

import android.content.Context;

import com.funny.play.cash.rewards.R;

/** Reminds of the item waiting for the user (RewardTaskManager's pending item). */
public final class BannerNotifier extends ContentSceneNotifier {

    public BannerNotifier(NotificationConfig config, int notificationId, int defaultsMask, DefaultConstructorMarker marker) {
        super(config, notificationId, defaultsMask);
    }

    @Override
    protected NavigationRequest content(Context context, String key) {
        // The pending item is read each time content is built, not kept.
        return taskRequest(context, key, RewardTaskManager.INSTANCE.getPendingItem(), R.string.notification_banner_content);
    }
}
