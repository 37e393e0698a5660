/*
 * Coroutine body launched by OfferMonitorRequest.requestCm. For each URL in list order, it builds
 * a request URL with QueryParamEncoder and sends it with sendCheckedRequest. When a request fails,
 * it reports the original and built URL through accessSendTracking. It does not consult or update
 * the sent-offer list.
 */
package unnamed;

import android.content.Context;

import java.util.List;

@DebugMetadata(
   f = "OfferMonitorRequest.kt",
   l = {},
   m = "invokeSuspend",
   c = "com.callevex.resea.uitls.OfferMonitorRequest$requestCm$2"
)
final class RequestCmCoroutine extends ArityLambda implements Callback2<ContextProvider, Continuation<? super Sentinel>, Object> {
   int label;
   final List<String> urls;
   final Context context;
   final String appToken;
   final String reason;
   final String url;

   RequestCmCoroutine(List<String> urls, Context context, String appToken, String reason, String url,
         Continuation<? super RequestCmCoroutine> completion) {
      super(2, (Continuation) completion);
      this.urls = urls;
      this.context = context;
      this.appToken = appToken;
      this.reason = reason;
      this.url = url;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineHelpersKt.getSentinel();
      // The body has no suspension point, so label stays 0; any other label throws.
      if (label != 0) {
         throw new IllegalStateException(StringDecoder2.decode(""));
      }
      // A failed start result is thrown before any request goes out.
      ResultKt2.throwOnFailure(result);
      for (String item : urls) {
         String requestUrl = QueryParamEncoder.encodeQueryParams(context, item, appToken, reason, url, null, 32, null);
         OfferMonitorRequest request = OfferMonitorRequest.INSTANCE;
         // False covers non-2xx codes, 2xx codes other than 200, and IOException; any other
         // exception escapes and skips the remaining URLs.
         if (!request.sendCheckedRequest(requestUrl)) {
            OfferMonitorRequest.accessSendTracking(request, StringDecoder2.decode(""), item, requestUrl);
         }
      }
      return Sentinel.instance;
   }

   @Override
   public final Continuation<Sentinel> create(Object value, Continuation<?> completion) {
      return (Continuation<Sentinel>) (Continuation) new RequestCmCoroutine(urls, context, appToken, reason, url,
            (Continuation) completion);
   }

   @Override
   public final Object invoke(ContextProvider scope, Continuation<? super Sentinel> completion) {
      // create makes a fresh instance for each run, so label and the captured fields are never
      // shared between launches.
      return ((RequestCmCoroutine) (Object) create(scope, completion)).invokeSuspend(Sentinel.instance);
   }
}
