/*
 * Shows a one-off "reward waiting" notification for the offer last handed to the static Companion
 * slot. Companion keeps a single pending KeyStamp shared by every instance: handle stores it, peek
 * reads it, and take reads and clears it. buildNotification only reads the slot until every check
 * has passed and a real build is wanted. It then consumes the offer, replaces any notification
 * posted under the config key, fills a collapsed and an expanded layout from the offer's title,
 * and records the count and the time it was shown.
 */
package unnamed;

import android.content.Context;

import com.funny.play.cash.rewards.R;

// The notification NotifyManager sends after an offer app was installed (PackageChangeReceiver ->
// NotifyManager.scheduleNotify -> SingleNotifyJob): the matched offer's reward waits to be collected.
public final class ScheduledNotifier extends SceneNotification {
   public static final Companion Companion = new Companion();
   /**
    * A single slot, so a later handle call overwrites an offer that was never shown, and only the
    * latest offer is ever shown.
    */
   private static KeyStamp pending;

   public static final class Companion {
      private Companion() {
      }

      // Keeps the offer the next send shows.
      public final synchronized void handle(KeyStamp keyStamp) {
         pending = keyStamp;
      }

      public final synchronized KeyStamp take() {
         KeyStamp keyStamp = pending;
         pending = null;
         return keyStamp;
      }

      public final synchronized KeyStamp peek() {
         return pending;
      }
   }

   public ScheduledNotifier(NotificationConfig config, int notificationId) {
      super(config, notificationId, String.valueOf(notificationId), StringDecoder2.decode(""));
      Intrinsics.checkNotNullParameter(config, StringDecoder2.decode(""));
   }

   // Uses the default notification id when bit 2 of the mask is set.
   public ScheduledNotifier(NotificationConfig config, int notificationId, int defaultsMask, DefaultConstructorMarker marker) {
      // For example, a mask of 2 or 3 gives id 1004 whatever notificationId was passed, while a
      // mask of 0 keeps the passed id.
      this(config, (defaultsMask & 2) != 0 ? 1004 : notificationId);
   }

   @Override
   public String getLogName() {
      return StringDecoder2.decode("");
   }

   @Override
   public NavigationRequest buildNotification(Context context, NotificationConfig config, boolean checkOnly) {
      Intrinsics.checkNotNullParameter(context, StringDecoder2.decode(""));
      Intrinsics.checkNotNullParameter(config, StringDecoder2.decode(""));
      KeyStamp keyStamp = Companion.peek();
      // The slot is only peeked here, so a notification that is refused (no offer, not silent, or
      // the show limit in tryMarkShown) leaves the offer waiting for a later attempt.
      if (keyStamp == null || !this.isSilent() || !this.tryMarkShown(config)) {
         return null;
      }
      String key = config.getKey();
      // A check-only call logs an event and returns null before take, so the offer is still there
      // for the real build that follows.
      if (checkOnly) {
         EventLogger.logEventWithParams$default(this.getLogger(), 0, key, 3, null, 9, null);
         return null;
      }
      // The slot is emptied only once the notification is really built, which stops the same offer
      // from being shown twice.
      Companion.take();
      // Anything already posted under this key is removed first, so only the new notification
      // stays for this config.
      NotificationControl.INSTANCE.cancelByTag(key);
      TrackedEvent event = keyStamp.getKey();
      String title = event.getTitle();
      String content = context.getString(R.string.notification_offer_installed_content, title);
      String appName = context.getString(org.libpag.R.string.app_name);
      String button = context.getString(R.string.notification_offer_recommond_btn);
      NotificationData collapsed = new NotificationData(R.mipmap.ic_launcher, null, title, content,
            R.mipmap.ic_notification_collect_reward, 2, null);
      DrawerItem expanded = new DrawerItem(R.mipmap.ic_launcher, null, appName, title, content,
            R.mipmap.ic_notification_collect_reward, button, null, null, 386, null);
      NavigationRequest request = new NavigationRequest(key, null, collapsed, expanded, 2, null);
      this.bind(context, request);
      this.getLogger().logEventWithParams(0, key, 1, null);
      this.incrementCounter(config);
      // Stores the moment of showing under the config key, next to the counter bumped on the line
      // above.
      BaseNotifier.countersAccessor().putLong2(key, this.getCurrentTime());
      return request;
   }
}
