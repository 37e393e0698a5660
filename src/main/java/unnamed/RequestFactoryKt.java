/*
 * Builds EventBuilder requests by name through ActivityRegistry and then adds shared fields.
 * createRequest starts from createEvent, and createRequestForUrl starts from enqueueForUrl. Both
 * add the notification tag when it is non-empty, then the risk state value and log tag from
 * RiskManager. Any Throwable while adding the risk fields is swallowed, so a request may carry
 * none, one or both of them but is still returned.
 */
package unnamed;

public final class RequestFactoryKt {
   public static final EventBuilder createRequest(String $this$createRequest) {
      Intrinsics.checkNotNullParameter($this$createRequest, StringCipher.decode(""));
      EventBuilder builder = ActivityRegistry.getInstance().createEvent($this$createRequest);
      NotificationControl control = NotificationControl.INSTANCE;
      CharSequence tag = control.getNotificationTag();
      // A null or empty tag is left out of the request.
      if (!(tag == null || tag.length() == 0)) {
         builder.put(StringCipher.decode(""), control.getNotificationTag());
      }

      try {
         String riskKey = StringCipher.decode("");
         RiskManager riskManager = RiskManager.INSTANCE;
         builder.put(riskKey, riskManager.getRiskState().getValue());
         builder.put(StringCipher.decode(""), riskManager.getLogTag());
      } catch (Throwable ignored) {
      }

      // Kotlin null check on the registry's result; it throws if the builder is null.
      Intrinsics.checkNotNullExpressionValue(builder, StringCipher.decode(""));
      return builder;
   }

   public static final EventBuilder createRequestForUrl(String $this$createRequestForUrl) {
      Intrinsics.checkNotNullParameter($this$createRequestForUrl, StringCipher.decode(""));
      EventBuilder builder = ActivityRegistry.getInstance().enqueueForUrl($this$createRequestForUrl);
      NotificationControl control = NotificationControl.INSTANCE;
      CharSequence tag = control.getNotificationTag();
      // Same rule as in createRequest: only a non-empty tag is added.
      if (!(tag == null || tag.length() == 0)) {
         builder.put(StringCipher.decode(""), control.getNotificationTag());
      }

      try {
         String riskKey = StringCipher.decode("");
         RiskManager riskManager = RiskManager.INSTANCE;
         builder.put(riskKey, riskManager.getRiskState().getValue());
         builder.put(StringCipher.decode(""), riskManager.getLogTag());
      } catch (Throwable ignored) {
      }

      Intrinsics.checkNotNullExpressionValue(builder, StringCipher.decode(""));
      return builder;
   }

   /** Same as createRequest (the name its Kotlin property getter had). */
   public static final EventBuilder getCreateRequest(String name) {
      return createRequest(name);
   }
}
