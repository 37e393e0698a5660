/*
 * Decides whether to build a withdrawal notification for a scene and, when every check passes,
 * builds it. The checks are gates in the base notifier, the time since the last show stored under
 * the config key, and the first claimable task from RewardTaskManager. Each rejection returns null
 * and posts a debug line through DebugRunner; the logger receives code 4 for an interval
 * rejection, 3 for a check-only run, 1 for a shown notification and 5 for a failure. On success
 * the show time is saved, so the next interval is measured from now.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;

import androidx.core.content.ContextCompat;

import com.funny.play.cash.rewards.R;

public final class FalseWithdrawalNotifier extends SceneNotification {
   /**
    * Each log helper joins the tag, a fixed label and the bracketed log name with its values; they
    * run later, from tasks posted to DebugRunner.
    */
   private static final void logAmount(FalseWithdrawalNotifier notifier, double amount) {
      Intrinsics.checkNotNullParameter(notifier, StringDecoder2.decode(""));
      AppLog2.debugMulti(notifier.getTag(), StringDecoder2.decode(""), "[" + notifier.getLogName() + StringDecoder2.decode("") + amount);
   }

   private static final void logError(FalseWithdrawalNotifier notifier, Exception error) {
      Intrinsics.checkNotNullParameter(notifier, StringDecoder2.decode(""));
      Intrinsics.checkNotNullParameter(error, StringDecoder2.decode(""));
      AppLog2.debugMulti(notifier.getTag(), StringDecoder2.decode(""), "[" + notifier.getLogName() + StringDecoder2.decode("") + error.getMessage());
   }

   private static final void logMismatch(FalseWithdrawalNotifier notifier, PriceRule task) {
      Intrinsics.checkNotNullParameter(notifier, StringDecoder2.decode(""));
      AppLog2.debugMulti(notifier.getTag(), StringDecoder2.decode(""), "[" + notifier.getLogName() + StringDecoder2.decode("") + task.getRequired() + StringDecoder2.decode("") + task.getMode().getQuantity());
   }

   private static final void logNoData(FalseWithdrawalNotifier notifier) {
      Intrinsics.checkNotNullParameter(notifier, StringDecoder2.decode(""));
      AppLog2.debugMulti(notifier.getTag(), StringDecoder2.decode(""), "[" + notifier.getLogName() + StringDecoder2.decode(""));
   }

   private static final void logPending(FalseWithdrawalNotifier notifier, int pendingCount) {
      Intrinsics.checkNotNullParameter(notifier, StringDecoder2.decode(""));
      // Also logs the string form of AppCore's key-value store.
      AppLog2.debugMulti(notifier.getTag(), StringDecoder2.decode(""), "[" + notifier.getLogName() + StringDecoder2.decode("") + AppCore.getKvStore() + StringDecoder2.decode("") + pendingCount);
   }

   private static final void logSuccess(FalseWithdrawalNotifier notifier) {
      Intrinsics.checkNotNullParameter(notifier, StringDecoder2.decode(""));
      AppLog2.debugMulti(notifier.getTag(), StringDecoder2.decode(""), "[" + notifier.getLogName() + StringDecoder2.decode(""));
   }

   /**
    * Public entry point to logTimestamps for callers outside this class.
    */
   public static void logTiming(FalseWithdrawalNotifier notifier, long now, long lastTime, int interval) {
      logTimestamps(notifier, now, lastTime, interval);
   }

   private static final void logTimestamps(FalseWithdrawalNotifier notifier, long now, long lastTime, int interval) {
      Intrinsics.checkNotNullParameter(notifier, StringDecoder2.decode(""));
      AppLog2.debugMulti(notifier.getTag(), StringDecoder2.decode(""), "[" + notifier.getLogName() + StringDecoder2.decode("") + now + StringDecoder2.decode("") + lastTime + StringDecoder2.decode("") + (now - lastTime) + StringDecoder2.decode("") + interval);
   }

   public FalseWithdrawalNotifier(NotificationConfig config, int notificationId) {
      // The notification id is also passed on as its decimal string.
      super(config, notificationId, String.valueOf(notificationId), StringDecoder2.decode(""));
      Intrinsics.checkNotNullParameter(config, StringDecoder2.decode(""));
   }

   // Uses the default notification id when bit 2 of the mask is set.
   public FalseWithdrawalNotifier(NotificationConfig config, int notificationId, int defaultsMask, DefaultConstructorMarker marker) {
      // With mask 2 and id 5 the id becomes 1001; with mask 0 it stays 5.
      this(config, (defaultsMask & 2) != 0 ? 1001 : notificationId);
   }

   @Override
   public String getLogName() {
      return StringDecoder2.decode("");
   }

   @Override
   public NavigationRequest buildNotification(Context context, NotificationConfig config, boolean checkOnly) {
      Intrinsics.checkNotNullParameter(context, StringDecoder2.decode(""));
      Intrinsics.checkNotNullParameter(config, StringDecoder2.decode(""));
      // The four gates run in order and later ones are called only if earlier ones pass:
      // isSilent() must be true, tryMarkSeen and tryShowWithLimit must both be false, and
      // tryMarkShown must be true.
      if (!this.isSilent()) {
         return null;
      } else if (this.tryMarkSeen(config)) {
         return null;
      } else if (this.tryShowWithLimit(config)) {
         return null;
      } else if (!this.tryMarkShown(config)) {
         return null;
      } else {
         String key = config.getKey();
         // Time stored under the config key by the last successful build below.
         long lastTime = BaseNotifier.countersAccessor().getLong2(key);
         int interval = config.getInterval();
         long now = this.getCurrentTime();
         // An early call logs event 4 only once per key: the shared flag turns TRUE the first time
         // and goes back to FALSE only once the interval has passed, so repeated early calls do
         // not repeat the event.
         if (!this.isIntervalElapsed(now, lastTime, interval)) {
            DebugRunner.INSTANCE.post(() -> logTimestamps(this, now, lastTime, interval));
            Object flag = BaseNotifier.sharedFlagsAccessor().get(key);
            Boolean reported = Boolean.TRUE;
            if (!Intrinsics.areEqual(flag, reported)) {
               BaseNotifier.sharedFlagsAccessor().put(key, reported);
               EventLogger.logEventWithParams$default(this.getLogger(), 0, key, 4, null, 9, null);
            }

            return null;
         } else {
            // Clears the flag so that the next early call logs event 4 again.
            BaseNotifier.sharedFlagsAccessor().put(key, Boolean.FALSE);
            PriceRule task = RewardTaskManager.INSTANCE.findFirstClaimable();
            if (task != null) {
               int pendingCount = task.getVersion();
               // The task is used only if it is taxable and its getVersion() value, held as
               // pendingCount, is positive.
               if (!task.isTaxable() || pendingCount <= 0) {
                  DebugRunner.INSTANCE.post(() -> logPending(this, pendingCount));
                  return null;
               } else {
                  // The task mode must equal ErrorCode.ACCESSOR.getEight(); otherwise the required
                  // value and the mode quantity are logged and nothing is built.
                  if (!Intrinsics.areEqual(task.getMode(), ErrorCode.ACCESSOR.getEight())) {
                     DebugRunner.INSTANCE.post(() -> logMismatch(this, task));
                     return null;
                  } else {
                     double amount = task.getAdjustedQuantity();
                     DebugRunner.INSTANCE.post(() -> logAmount(this, amount));
                     // A check-only call stops here and shows nothing; it only sends event 3, so a
                     // dry run reports that a notification would have been built.
                     if (checkOnly) {
                        EventLogger.logEventWithParams$default(this.getLogger(), 0, config.getKey(), 3, null, 9, null);
                        return null;
                     } else {
                        // Removes any notification shown under this key before building the new
                        // one.
                        NotificationControl.INSTANCE.cancelByTag(key);

                        NavigationRequest result;
                        try {
                           // The same formatted string goes into the content text and is then
                           // colored within it, so both steps must use this value.
                           String formattedAmount = MoneyFormatKt.formatMoney$default(amount, false, false, 6, null);
                           String contentText = context.getString(R.string.notification_false_withdrawal_content, formattedAmount);
                           Intrinsics.checkNotNullExpressionValue(contentText, StringDecoder2.decode(""));
                           SpannableString content = new SpannableString(contentText);
                           SpanHighlighter.INSTANCE.colorSubstring(content, formattedAmount, ContextCompat.getColor(context, R.color.color_notification_content));
                           String requestKey = config.getKey();
                           String title = context.getString(R.string.notification_false_withdrawal_title);
                           Intrinsics.checkNotNullExpressionValue(title, StringDecoder2.decode(""));
                           NotificationData collapsedContent = new NotificationData(R.mipmap.ic_launcher, null, title, content, R.mipmap.ic_notification_false_withdrawal, 2, null);
                           String appName = context.getString(org.libpag.R.string.app_name);
                           Intrinsics.checkNotNullExpressionValue(appName, StringDecoder2.decode(""));
                           String expandedTitle = context.getString(R.string.notification_false_withdrawal_title);
                           DrawerItem expandedContent = new DrawerItem(R.mipmap.ic_launcher, null, appName, null, content, R.mipmap.ic_notification_false_withdrawal, expandedTitle, null, null, 394, null);
                           // The collapsed and expanded forms share the same highlighted content
                           // span.
                           NavigationRequest request = new NavigationRequest(requestKey, null, collapsedContent, expandedContent, 2, null);

                           // Bookkeeping follows bind: event 1, the success log, the counter
                           // increment and the stored show time; if bind throws, none of these
                           // happen, so the interval is not restarted.
                           this.bind(context, request);
                           this.getLogger().logEventWithParams(0, key, 1, null);
                           DebugRunner.INSTANCE.post(() -> logSuccess(this));
                           this.incrementCounter(config);
                           BaseNotifier.countersAccessor().putLong2(key, now);
                           result = request;
                        } catch (Exception e) {
                           DebugRunner.INSTANCE.post(() -> logError(this, e));
                           EventLogger logger = this.getLogger();
                           String errorKey = config.getKey();
                           String message = e.getMessage();
                           if (message == null) {
                              message = "";
                           }

                           EventLogger.logEventWithParams$default(logger, 0, errorKey, 5, message, 1, null);
                           result = null;
                        }

                        return result;
                     }
                  }
               }
            } else {
               DebugRunner.INSTANCE.post(() -> logNoData(this));
               return null;
            }
         }
      }
   }
}
