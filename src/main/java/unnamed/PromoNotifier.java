/*
 * Supplies a notification's content by handing the task RewardTaskManager finds unlocked, with the
 * promo text resource, to the inherited taskRequest along with the context and key.
 */
package unnamed;

import android.content.Context;

import com.funny.play.cash.rewards.R;

/** Recommends a task the user can start now (RewardTaskManager's unlocked task). */
public final class PromoNotifier extends ContentSceneNotifier {

    public PromoNotifier(NotificationConfig config, int notificationId, int defaultsMask, DefaultConstructorMarker marker) {
        super(config, notificationId, defaultsMask);
    }

    @Override
    protected NavigationRequest content(Context context, String key) {
        return taskRequest(context, key, RewardTaskManager.INSTANCE.findUnlockedTask(), R.string.notification_promo_content);
    }
}
