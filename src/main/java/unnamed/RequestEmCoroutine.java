/*
 * Coroutine body launched by OfferMonitorRequest.requestEm for one offer id. Holding
 * OfferMonitorRequest's lock, it checks the id again, sends every URL through sendRequest and
 * forwards each failure to accessSendTracking. It then adds the id to the shared sent list. The
 * lock is held across the blocking network calls, so another run for any id waits until the whole
 * batch is done.
 */
package unnamed;

import android.content.Context;

import java.util.List;

@DebugMetadata(
   f = "OfferMonitorRequest.kt",
   l = {},
   m = "invokeSuspend",
   c = "com.callevex.resea.uitls.OfferMonitorRequest$requestEm$2"
)
final class RequestEmCoroutine extends ArityLambda implements Callback2<ContextProvider, Continuation<? super Sentinel>, Object> {
   int label;
   final int id;
   final List<String> urls;
   final Context context;
   final String originUrl;
   final String onTrigger;

   RequestEmCoroutine(int id, List<String> urls, Context context, String originUrl, String onTrigger,
         Continuation<? super RequestEmCoroutine> completion) {
      super(2, (Continuation) completion);
      this.id = id;
      this.urls = urls;
      this.context = context;
      this.originUrl = originUrl;
      this.onTrigger = onTrigger;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineHelpersKt.getSentinel();
      if (label != 0) {
         // The body has no suspension point, so a label other than 0 throws.
         throw new IllegalStateException(StringDecoder2.decode(""));
      }
      ResultKt2.throwOnFailure(result);
      Object lock = OfferMonitorRequest.getLock();
      Sentinel done;
      // Each offer is reported once; the lock keeps parallel runs from sending the same offer twice.
      synchronized (lock) {
         if (!OfferMonitorRequest.INSTANCE.hasSent(id)) {
            for (String item : urls) {
               String requestUrl = QueryParamEncoder.encodeQueryParams(context, item, originUrl, null, onTrigger, null, 40, null);
               OfferMonitorRequest request = OfferMonitorRequest.INSTANCE;
               // sendRequest catches every Throwable, so only an exception from accessSendTracking
               // can end this loop early.
               if (!request.sendRequest(requestUrl)) {
                  OfferMonitorRequest.accessSendTracking(request, StringDecoder2.decode(""), item, requestUrl);
               }
            }
            // The id is recorded only after every URL has been tried, whether or not it succeeded;
            // if the loop ends by an exception, the id stays unrecorded and a later call sends the
            // whole list again.
            OfferMonitorRequest.getSentOffer().add(Boxing.boxInt(id));
            return Sentinel.instance;
         }
         // The id was already recorded, so nothing is sent.
         done = Sentinel.instance;
      }
      return done;
   }

   @Override
   public final Continuation<Sentinel> create(Object value, Continuation<?> completion) {
      return (Continuation<Sentinel>) (Continuation) new RequestEmCoroutine(id, urls, context, originUrl, onTrigger,
            (Continuation) completion);
   }

   @Override
   public final Object invoke(ContextProvider scope, Continuation<? super Sentinel> completion) {
      return ((RequestEmCoroutine) (Object) create(scope, completion)).invokeSuspend(Sentinel.instance);
   }
}
