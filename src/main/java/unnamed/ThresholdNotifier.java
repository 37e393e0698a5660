/*
 * Builds the threshold notification for the first withdraw item of the task list, once per arming.
 * The static flag set through Companion gates buildNotification, which clears it before posting,
 * so later calls return null until the flag is set again.
 */
package unnamed;

import android.content.Context;

import com.funny.play.cash.rewards.R;

// The notification NotifyManager sends once the withdraw rule reached a new step
// (NotifyManager.checkThreshold -> EnableFlagJob sets it enabled, then the send runs).
public final class ThresholdNotifier extends SceneNotification {
   public static final Companion Companion = new Companion();
   /**
    * Static and volatile, so one flag is shared by all instances and threads.
    */
   private static volatile boolean armed;

   public static final class Companion {
      private Companion() {
      }

      public final void setEnabled(boolean enabled) {
         armed = enabled;
      }

      public final boolean isEnabled() {
         return armed;
      }
   }

   public ThresholdNotifier(NotificationConfig config, int notificationId) {
      super(config, notificationId, String.valueOf(notificationId), StringDecoder2.decode(""));
      Intrinsics.checkNotNullParameter(config, StringDecoder2.decode(""));
   }

   // Uses the default notification id when bit 2 of the mask is set.
   public ThresholdNotifier(NotificationConfig config, int notificationId, int defaultsMask, DefaultConstructorMarker marker) {
      // E.g. mask 2 gives id 1005 whatever notificationId holds, while mask 0 keeps the given id.
      this(config, (defaultsMask & 2) != 0 ? 1005 : notificationId);
   }

   @Override
   public String getLogName() {
      return StringDecoder2.decode("");
   }

   // The withdraw rule the threshold belongs to: the first withdraw item of the task list.
   private static PriceRule findWithdrawItem() {
      for (PriceRule item : RewardTaskManager.INSTANCE.getDisplayItems()) {
         if (item.isWithdrawItem()) {
            return item;
         }
      }
      return null;
   }

   @Override
   public NavigationRequest buildNotification(Context context, NotificationConfig config, boolean checkOnly) {
      Intrinsics.checkNotNullParameter(context, StringDecoder2.decode(""));
      Intrinsics.checkNotNullParameter(config, StringDecoder2.decode(""));
      // The checks short-circuit: once one fails, the later ones are not called, and each failure
      // returns null with nothing posted.
      if (!Companion.isEnabled() || !this.isSilent() || this.tryMarkSeen(config) || !this.tryMarkShown(config)) {
         return null;
      }
      PriceRule item = findWithdrawItem();
      if (item == null) {
         return null;
      }
      String key = config.getKey();
      // A check-only call logs and stops here, leaving the flag armed so a real build can still
      // follow.
      if (checkOnly) {
         EventLogger.logEventWithParams$default(this.getLogger(), 0, key, 3, null, 9, null);
         return null;
      }
      // The flag is cleared before the notification is built, so it is sent only once per arming.
      Companion.setEnabled(false);
      NotificationControl.INSTANCE.cancelByTag(key);
      // Mask 6 lets the two flag arguments take their defaults; only the amount is used as given.
      String amount = MoneyFormatKt.formatMoney$default(item.getRewardAmount(), false, false, 6, null);
      String title = context.getString(R.string.notification_threshold_title);
      String content = context.getString(R.string.notification_threshold_content, amount);
      String appName = context.getString(org.libpag.R.string.app_name);
      NotificationData collapsed = new NotificationData(R.mipmap.ic_launcher, null, title, content,
            R.mipmap.icon_notification_withdraw_success, 2, null);
      DrawerItem expanded = new DrawerItem(R.mipmap.ic_launcher, null, appName, title, content,
            R.mipmap.icon_notification_withdraw_success, null, null, null, 450, null);
      // The request carries the config's key, the same key the log calls use.
      NavigationRequest request = new NavigationRequest(key, null, collapsed, expanded, 2, null);
      this.bind(context, request);
      this.getLogger().logEventWithParams(0, key, 1, null);
      this.incrementCounter(config);
      return request;
   }
}
