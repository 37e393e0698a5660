package unnamed;

import android.content.Context;

import com.funny.play.cash.rewards.R;

/** Asks the user to go on with the task in progress (RewardTaskManager's active task). */
public final class SceneBannerNotifier extends ContentSceneNotifier {

    public SceneBannerNotifier(NotificationConfig config, int notificationId, int defaultsMask, DefaultConstructorMarker marker) {
        super(config, notificationId, defaultsMask);
    }

    @Override
    protected NavigationRequest content(Context context, String key) {
        return taskRequest(context, key, RewardTaskManager.INSTANCE.findActiveTask(), R.string.notification_scene_content);
    }
}
