/*
 * Wraps one TrackedEvent and bases equality, hashCode and toString on it. track stores the event's
 * type, URL and session id in PlaybackPrefs before the event saves itself. logEvent sends an
 * analytics request with the message, then passes the message and event to AnalyticsTracker.
 */
package unnamed;

import android.content.Context;

public final class SessionWrapper {
   private final TrackedEvent target;

   public SessionWrapper(TrackedEvent target) {
      // A null target is rejected, so later calls can dereference it without a null check.
      Intrinsics.checkParameterIsNotNull(target, Strings2.decode(""));
      this.target = target;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof SessionWrapper)) {
         return false;
      } else {
         SessionWrapper that = (SessionWrapper)other;
         // Two wrappers are equal exactly when their targets are equal, which matches hashCode.
         if(!Intrinsics.areEqual(this.target, that.target)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public final void track(Context context, String url) {
      Intrinsics.checkParameterIsNotNull(context, Strings2.decode(""));
      Intrinsics.checkParameterIsNotNull(url, Strings2.decode(""));
      // The record goes to PlaybackPrefs before target.save runs, with true passed as its second
      // argument.
      PlaybackPrefs.instance.saveRecord(this.target.getType(), this.target.getUrl(), this.target.getSessionId());
      this.target.save(context, true, url);
   }

   @Override
   public int hashCode() {
      return this.target.hashCode();
   }

   public final TrackedEvent getTarget() {
      return this.target;
   }

   @Override
   public String toString() {
      StringBuilder builder = (new StringBuilder()).append(Strings2.decode("")).append(this.target).append(')');
      return builder.toString();
   }

   public final void logEvent(String message) {
      Intrinsics.checkParameterIsNotNull(message, Strings2.decode(""));
      Analytics.createRequest(Strings2.decode("")).setType(this.target.getType()).setDurationSeconds(this.target.getDurationSeconds())
            .addParam(Strings2.decode(""), message).send();
      AnalyticsTracker.INSTANCE.trackPurchase(message, this.target);
   }
}
