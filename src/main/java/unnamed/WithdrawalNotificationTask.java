/*
 * Notification scene that builds a withdrawal notification once its gating checks pass and the
 * interval for its config key has elapsed. Two shared stores are keyed by the config key. The
 * counters store keeps the time of the last successful build. The flags store records whether the
 * "interval not elapsed" event has already been logged in the current streak. Debug log lines are
 * posted to DebugRunner, while analytics events go through getLogger with codes 1, 3, 4 and 5.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;

import androidx.core.content.ContextCompat;

import com.funny.play.cash.rewards.R;

import java.util.Objects;

public final class WithdrawalNotificationTask extends SceneNotification {
    public WithdrawalNotificationTask(NotificationConfig notificationConfig, int notificationId) {
        // The id doubles as the string tag passed to the superclass.
        super(notificationConfig, notificationId, String.valueOf(notificationId), StringDecoder2.decode(""));
    }

    /** Uses 1001 as the id when bit 2 of {@code mask} is set. */
    public WithdrawalNotificationTask(NotificationConfig notificationConfig, int notificationId, int mask, DefaultsMarker marker) {
        // Only bit value 2 matters. For example, mask 3 gives id 1001, while mask 1 keeps
        // notificationId.
        this(notificationConfig, (mask & 2) != 0 ? 1001 : notificationId);
    }

    private static final void logShown(final WithdrawalNotificationTask task) {
        final String tag = task.getTag();
        final StringBuilder append = new StringBuilder().append("[").append(task.getLogName()).append(StringDecoder2.decode(""));
        AppLog2.debugMulti(tag, StringDecoder2.decode(""), append.toString());
    }

    private static final void logIntervalNotElapsed(final WithdrawalNotificationTask task, final long now, final long lastTime, final int interval) {
        final String tag = task.getTag();
        final StringBuilder append = new StringBuilder().append("[").append(task.getLogName()).append(StringDecoder2.decode("")).append(now).append(StringDecoder2.decode("")).append(lastTime).append(StringDecoder2.decode("")).append(now - lastTime).append(StringDecoder2.decode("")).append(interval);
        AppLog2.debugMulti(tag, StringDecoder2.decode(""), append.toString());
    }

    public static void accessLogIntervalNotElapsed(WithdrawalNotificationTask task, long now, long lastTime, int interval) {
        logIntervalNotElapsed(task, now, lastTime, interval);
    }

    /**
     * A null exception message is appended as the text "null".
     */
    private static final void logFailure(final WithdrawalNotificationTask task, final Exception e) {
        final String tag = task.getTag();
        final StringBuilder append = new StringBuilder().append("[").append(task.getLogName()).append(StringDecoder2.decode("")).append(e.getMessage());
        AppLog2.debugMulti(tag, StringDecoder2.decode(""), append.toString());
    }


    @Override
    public String getLogName() {
        return StringDecoder2.decode("");
    }

    @Override
    public NavigationRequest buildNotification(Context context, NotificationConfig config, boolean checkOnly) {
        String key;
        // Stops unless isSilent is true, unless tryMarkSeen and tryShowWithLimit are false, and
        // unless tryMarkShown is true.
        if (!isSilent()) {
            return null;
        }
        if (tryMarkSeen(config)) {
            return null;
        }
        if (tryShowWithLimit(config)) {
            return null;
        }
        if (!tryMarkShown(config)) {
            return null;
        }
        String key2 = config.getKey();
        // Written at the end of a successful build, so the interval is measured from the last
        // notification actually built, not from the last attempt.
        long lastTime = BaseNotifier.countersAccessor().getLong2(key2);
        int interval = config.getInterval();
        final long now = getCurrentTime();
        boolean isIntervalElapsed = isIntervalElapsed(now, lastTime, interval);
        if (!isIntervalElapsed) {
            DebugRunner.INSTANCE.post(() -> logIntervalNotElapsed(this, now, lastTime, interval));
            Object obj = BaseNotifier.sharedFlagsAccessor().get(key2);
            // Event 4 is logged only on the first not-elapsed call in a row. For example, three
            // calls within the interval log it once.
            Boolean boolMarkedSeen = Boolean.TRUE;
            if (!Objects.equals(obj, boolMarkedSeen)) {
                BaseNotifier.sharedFlagsAccessor().put(key2, boolMarkedSeen);
                EventLogger.logEventWithParams$default(getLogger(), 0, key2, 4, null, 9, null);
            }
            return null;
        }
        // Resetting the flag lets the next not-elapsed streak log event 4 again.
        BaseNotifier.sharedFlagsAccessor().put(key2, Boolean.FALSE);
        // A check-only call logs event 3 and returns before cancelling, building or updating the
        // stored time.
        if (checkOnly) {
            EventLogger.logEventWithParams$default(getLogger(), 0, config.getKey(), 3, null, 9, null);
            return null;
        }
        // Cancels any earlier notification with the same tag before a new one is posted.
        NotificationControl.INSTANCE.cancelByTag(key2);
        try {
            String strMoneyText = MoneyFormatKt.formatCurrency$default(PlaybackPrefs.instance.getTotalPlayTime(), false, false, 6, null);
            String strInvalidBalance = StringDecoder2.decode("");
            // If the formatted play-time amount, with the currency symbol removed, equals the
            // decoded string, the text from formatMoney with 100 is used instead.
            if (Objects.equals(strInvalidBalance, kotlin.text.StringsKt.replace(strMoneyText, RewardTaskManager.INSTANCE.getTokenState().getSymbol(), "", false))) {
                strMoneyText = MoneyFormatKt.formatMoney$default(100, false, false, 6, null);
            }
            String strContentText = context.getString(R.string.notification_false_withdrawal_content, strMoneyText);
            SpannableString spannableStringCreateColoredText = new SpannableString(strContentText);
            SpanHighlighter.INSTANCE.colorSubstring(spannableStringCreateColoredText, strMoneyText, ContextCompat.getColor(context, R.color.color_notification_content));
            String key3 = config.getKey();
            String strTitleText = context.getString(R.string.notification_false_withdrawal_title);
            // The notification data and the drawer item both carry the same coloured content and
            // the same title resource.
            NotificationData menuItem = new NotificationData(R.mipmap.ic_launcher, null, strTitleText, spannableStringCreateColoredText, R.mipmap.ic_notification_false_withdrawal, 2, null);
            String appName = context.getString(org.libpag.R.string.app_name);
            String strTitleText2 = context.getString(R.string.notification_false_withdrawal_title);
            DrawerItem drawerItem2 = new DrawerItem(R.mipmap.ic_launcher, null, appName, null, spannableStringCreateColoredText, R.mipmap.ic_notification_false_withdrawal, strTitleText2, null, null, 394, null);
            NavigationRequest request = new NavigationRequest(key3, null, menuItem, drawerItem2, 2, null);
            // Binding comes before the counter and time updates, so if bind throws, nothing is
            // recorded as shown.
            bind(context, request);
            key = key2;
            getLogger().logEventWithParams(0, key, 1, null);
            DebugRunner.INSTANCE.post(() -> logShown(this));
            incrementCounter(config);
            BaseNotifier.countersAccessor().putLong2(key, now);
            return request;
        } catch (Exception e) {
            DebugRunner.INSTANCE.post(() -> logFailure(this, e));
            EventLogger eventLoggerLogger = getLogger();
            String key4 = config.getKey();
            String message = e.getMessage();
            if (message == null) {
                message = "";
            }
            EventLogger.logEventWithParams$default(eventLoggerLogger, 0, key4, 5, message, 1, null);
            return null;
        }
    }
}
