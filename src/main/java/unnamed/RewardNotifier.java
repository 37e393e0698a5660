/*
 * Builds the collect-reward notification content from the first claimable task, formatting its
 * adjusted quantity as money in the content text.
 */
package unnamed;

import android.content.Context;

import com.funny.play.cash.rewards.R;

/** Tells that a reward can be collected (the first claimable task of RewardTaskManager). */
public final class RewardNotifier extends ContentSceneNotifier {

    /**
     * The marker argument is accepted but not passed on.
     */
    public RewardNotifier(NotificationConfig config, int notificationId, int defaultsMask, DefaultConstructorMarker marker) {
        super(config, notificationId, defaultsMask);
    }

    @Override
    protected NavigationRequest content(Context context, String key) {
        PriceRule task = RewardTaskManager.INSTANCE.findFirstClaimable();
        // With no claimable task there is no request: null is returned before any strings are
        // built.
        if (task == null) {
            return null;
        }
        String amount = MoneyFormatKt.formatMoney$default(task.getAdjustedQuantity(), false, false, 6, null);
        return request(context, key, context.getString(R.string.notification_reward_title),
                context.getString(R.string.notification_reward_content, amount), R.mipmap.ic_notification_collect_reward, null);
    }
}
