/*
 * Builds a withdraw-success notification once a chain of gates passes. buildNotification checks
 * isSilent, the PaymentScheduler switch, the seen and shown markers on the config, and whether an
 * activity is resumed. It then takes the first display rule whose mode equals the ACCESSOR code
 * and whose kind is not yet clicked, visited or dismissed in PlaybackPrefs. With isForeground true
 * it only logs an event. Otherwise it replaces any notification under the same key, posts a
 * NavigationRequest through bind and marks the rule's kind dismissed so it is not picked again.
 * Failures are logged and give null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.funny.play.cash.rewards.R;

import java.util.List;

/**
 * 提现成功任务类
 */
public final class WithdrawSuccessTask extends SceneNotification {

	/**
	 * 构造函数
	 * @param config 通知配置
	 * @param notificationId 通知ID
	 */
	public WithdrawSuccessTask(NotificationConfig config, int notificationId) {
		// Passes the id as an int and also as its decimal string.
		super(config, notificationId, String.valueOf(notificationId), Strings2.decode(""));
		Preconditions2.checkNotNullParameter(config, Strings2.decode(""));
	}
	
	/**
	 * 带默认参数的构造函数，掩码第2位置位时通知ID取默认值1001
	 * @param config 通知配置
	 * @param notificationId 通知ID
	 * @param defaultsMask 默认参数掩码
	 * @param marker 构造标记
	 */
	public WithdrawSuccessTask(NotificationConfig config, int notificationId, int defaultsMask, ConstructorMarker marker) {
		// Bit 2 of defaultsMask selects the default id: a mask of 2 gives id 1001 whatever
		// notificationId holds, and a mask of 0 keeps notificationId.
		this(config, (defaultsMask & 2) != 0 ? 1001 : notificationId);
	}

	/**
	 * 查找可用的提现规则
	 * @return 可用的提现规则，如果没有则返回null
	 */
	private synchronized PriceRule findEligibleItem() {
		// findEligibleItem filters this list; it is synchronized, so concurrent callers scan the
		// rules one at a time.
		List<PriceRule> rules = PaymentScheduler.INSTANCE.buildDisplayList();
		if (rules.isEmpty()) return null;
		
		// Rules are tested in list order and the first match wins, so the order of
		// buildDisplayList decides which rule is used.
		for (PriceRule item : rules) {
			int itemId = item.getKind();
			if (Preconditions2.areEqual(item.getMode(), ErrorCode.ACCESSOR.getCode())) {
				PlaybackPrefs prefs = PlaybackPrefs.instance;
				// A rule qualifies only if its kind is in none of the three PlaybackPrefs sets;
				// kinds added as dismissed after a post fail this test.
				if (!prefs.containsClickedId(itemId) && !prefs.containsVisitedId(itemId) && !prefs.containsDismissedId(itemId)) {
					return item;
				}
			}
		}
		return null;
	}

	/**
	 * 记录日志信息
	 * @param task 任务实例
	 */
	private static final void logInfo(WithdrawSuccessTask task) {
		Preconditions2.checkNotNullParameter(task, Strings2.decode(""));
		AppLog2.debugMulti(task.getTag(), Strings2.decode(""), "[" + task.getLogName() + Strings2.decode(""));
	}

	/**
	 * 记录错误日志
	 * @param task 任务实例
	 * @param e 异常对象
	 */
	private static final void logError(WithdrawSuccessTask task, Exception e) {
		Preconditions2.checkNotNullParameter(task, Strings2.decode(""));
		Preconditions2.checkNotNullParameter(e, Strings2.decode(""));
		AppLog2.debugMulti(task.getTag(), Strings2.decode(""), "[" + task.getLogName() + Strings2.decode("") + e.getMessage());
	}

	@Override
	public String getLogName() {
		return Strings2.decode("");
	}

	/**
	 * 尝试显示通知
	 * @param context 上下文
	 * @param config 通知配置
	 * @param isForeground 为true时只记录事件，不显示通知
	 * @return 通知载荷，如果不显示通知则返回null
	 */
	@Override
	public NavigationRequest buildNotification(Context context, NotificationConfig config, boolean isForeground) {
		Preconditions2.checkNotNullParameter(context, Strings2.decode(""));
		Preconditions2.checkNotNullParameter(config, Strings2.decode(""));
		
		// 检查是否为静默模式
		if (!isSilent()) return null;
		// 检查功能开关
		if (!PaymentScheduler.isEnabledFor$default(PaymentScheduler.INSTANCE, null, 1, null)) return null;
		// 检查是否已经看过
		if (tryMarkSeen(config)) return null;
		// 检查是否已经显示过
		if (!tryMarkShown(config)) return null;
		// 检查是否在前台，如果在前台则不显示
		if (ActivityTracker.INSTANCE.isResumed()) return null;
		
		// 查找可用的提现规则
		PriceRule item = findEligibleItem();
		// With no eligible rule, nothing is changed: the flag update, counter and dismissed set
		// are all left untouched.
		if (item == null) return null;
		
		// 更新通知标志状态
		BaseNotifier.sharedFlagsAccessor().put(config.getKey(), false);
		
		// 只记录事件，不显示通知
		if (isForeground) {
			// Reached only after the flag was set to false above, so foreground calls also consume
			// the flag without posting a notification.
			EventLogger.logEventWithParams$default(getLogger(), 0, config.getKey(), 3, null, 9, null);
			return null;
		}
		
		// 清理旧通知
		NotificationControl.INSTANCE.cancelByTag(config.getKey());
		
		try {
			// 构建通知内容
			String contentText = context.getString(R.string.withdraw_success_content);
			Preconditions2.checkNotNullExpressionValue(contentText, Strings2.decode(""));
			
			// 构建意图
			Intent intent = new Intent();
			intent.putExtra(Strings2.decode(""), item.getKind());
			intent.putExtra(Strings2.decode(""), item.getRegion());
			intent.putExtra(Strings2.decode(""), Strings2.decode(""));
			
			// 构建通知详情和内容
			String notificationKey = config.getKey();
			String titleText = context.getString(R.string.withdraw_success_title);
			Preconditions2.checkNotNullExpressionValue(titleText, Strings2.decode(""));
			
			// 根据规则类型设置图标
			int detailIconRes = item.getScale() == 2 ? R.mipmap.ic_notification_collect_reward : R.mipmap.icon_notification_withdraw_success;
			// Scale 2 selects the collect-reward icon, and any other scale selects the
			// withdraw-success icon.
			NotificationData data = new NotificationData(R.mipmap.ic_launcher, null, titleText, contentText, detailIconRes, 2, null);
			String appName = context.getString(org.libpag.R.string.app_name);
			Preconditions2.checkNotNullExpressionValue(appName, Strings2.decode(""));
			String content = context.getString(R.string.withdraw_success_title);
			Preconditions2.checkNotNullExpressionValue(content, Strings2.decode(""));
			// Same choice as detailIconRes with the condition inverted, so both models always show
			// the same icon.
			int notificationIconRes = item.getScale() != 2 ? R.mipmap.icon_notification_withdraw_success : R.mipmap.ic_notification_collect_reward;
			String button = context.getString(R.string.notification_offer_recommond_btn);
			DrawerItem notiContent = new DrawerItem(R.mipmap.ic_launcher, null, appName, content, contentText, notificationIconRes, button, null, null, 386, null);
			
			// 创建通知载荷
			NavigationRequest payload = new NavigationRequest(notificationKey, intent, data, notiContent);
			
			// 构建并发送通知
			bind(context, payload);
			getLogger().logEventWithParams(0, notificationKey, 1, null);
			// Logging is posted to DebugRunner instead of running inline on this call.
			DebugRunner.INSTANCE.post(() -> logInfo(WithdrawSuccessTask.this));
			
			// 增加计数器
			incrementCounter(config);
			
			// 记录已显示的规则ID
			PlaybackPrefs.instance.addDismissedId(item.getKind());
			
			// Reached only after bind, the event log, the counter increment and the dismissed-id
			// record have all run in that order.
			return payload;
			
		} catch (Exception e) {
			// 记录错误
			DebugRunner.INSTANCE.post(() -> logError(WithdrawSuccessTask.this, e));
			EventLogger logger = getLogger();
			String errorMsg = e.getMessage();
			// A null exception message is logged as an empty string.
			EventLogger.logEventWithParams$default(logger, 0, config.getKey(), 5, errorMsg == null ? "" : errorMsg, 1, null);
			return null;
		}
	}
}
