/*
 * Fires GET requests at lists of URLs in background coroutines and records which offer ids have
 * already been handled. requestCm and requestEm drop empty lists, post a debug log and launch
 * RequestCmCoroutine or RequestEmCoroutine. Those coroutines build each URL and call
 * sendCheckedRequest or sendRequest, which go through buildCall and one lazily created
 * OkHttpClient and return true only for a 200. When a request fails, the coroutine calls
 * accessSendTracking, which pairs the query parameters of the original and built URLs and sends
 * them through a separate request. The sent-id list and its lock are static and shared with
 * RequestEmCoroutine.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.callevex.resea.MainApp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public final class OfferMonitorRequest {
   public static final OfferMonitorRequest INSTANCE = new OfferMonitorRequest();
   private static final String TAG = StringDecoder2.decode("");
   /**
    * A plain ArrayList of offer ids; the only shown write is RequestEmCoroutine's add, made while
    * holding lock.
    */
   private static final List<Integer> sentOfferIds = new ArrayList<>();
   private static final Object lock = new Object();
   /**
    * Kotlin's lazy creates the client through OkHttpClientFactory on first use and hands every
    * later call the same instance.
    */
   private static final Lazy lazyClient = LazyKt.lazy(OkHttpClientFactory.INSTANCE);

   private OfferMonitorRequest() {
   }

   private static final void logStart(String parameter) {
      AppLog2.debug(TAG, StringDecoder2.decode("") + parameter);
   }

   private static final void logRequestError(String token, Response response) {
      AppLog2.debug(TAG, StringDecoder2.decode("") + token + StringDecoder2.decode("") + response.code()
            + StringDecoder2.decode("") + response.message());
   }

   private static final void logRequestForm(String token, Throwable e) {
      AppLog2.debug(TAG, StringDecoder2.decode("") + token + StringDecoder2.decode("") + e.getMessage());
   }

   /**
    * Returns the live list, not a copy, so anything added through it changes what hasSent reports.
    */
   public static final List getSentOffer() {
      return sentOfferIds;
   }

   private static final void logSuccess(Response response, String url) {
      String tag;
      StringBuilder builder;
      String detail;
      // For a 200 the body is read in full with string(), which consumes it; any other code logs
      // the status message instead.
      if (response.code() == 200) {
         tag = TAG;
         builder = new StringBuilder();
         builder.append(StringDecoder2.decode(""));
         builder.append(url);
         builder.append(StringDecoder2.decode(""));
         builder.append(response.code());
         builder.append(StringDecoder2.decode(""));
         ResponseBody body = response.body();
         try {
            detail = body != null ? body.string() : null;
         } catch (IOException e) {
            // The IOException leaves unchecked through sneakyThrow.
            throw sneakyThrow(e);
         }
      } else {
         tag = TAG;
         builder = new StringBuilder();
         builder.append(StringDecoder2.decode(""));
         builder.append(url);
         builder.append(StringDecoder2.decode(""));
         builder.append(response.code());
         builder.append(StringDecoder2.decode(""));
         detail = response.message();
      }
      AppLog2.debug(tag, builder.append(detail).toString());
   }

   // Maps each query parameter name to its value; blank or unparsable input yields an empty map.
   private final Map<String, String> parseQueryParams(String url) {
      // url must be non-null, since this length check runs before the try block.
      if (url.length() == 0) {
         return MapHelpers.emptyMap();
      }
      try {
         Uri uri = Uri.parse(url);
         Set<String> names = uri.getQueryParameterNames();
         if (names == null || names.isEmpty()) {
            return MapHelpers.emptyMap();
         }
         Map<String, String> params = new LinkedHashMap<>();
         for (String name : names) {
            if (name == null || name.length() == 0) {
               continue;
            }
            // Uri.getQueryParameter returns the first value of a repeated name. For example,
            // "h?x=1&x=2&y=" gives {x=1, y=""}, in the order the names come back.
            String value = uri.getQueryParameter(name);
            if (value == null) {
               value = "";
            }
            params.put(name, value);
         }
         return params;
      } catch (Exception e) {
         // Any parse failure is printed and treated as having no parameters.
         e.printStackTrace();
         return MapHelpers.emptyMap();
      }
   }

   private static final void logIoError(String token, IOException e) {
      AppLog2.debug(TAG, StringDecoder2.decode("") + token + StringDecoder2.decode("") + e.getMessage());
   }

   private static final void logErrorResponse(String token, Response response) {
      AppLog2.debug(TAG, StringDecoder2.decode("") + token + StringDecoder2.decode("") + response.code()
            + StringDecoder2.decode("") + response.message());
   }

   /**
    * Static bridge that lets the coroutine classes reach the private sendTracking.
    */
   public static final void accessSendTracking(OfferMonitorRequest request, String endpoint, String originUrl,
         String requestUrl) {
      request.sendTracking(endpoint, originUrl, requestUrl);
   }

   private static final void logCmStart(String token, String reason) {
      AppLog2.debug(TAG, StringDecoder2.decode("") + token + StringDecoder2.decode("") + reason);
   }

   private static final void logRequestParams(String event, JSONObject params, String requestUrl) {
      AppLog2.debug(TAG, StringDecoder2.decode("") + event + StringDecoder2.decode("") + params
            + StringDecoder2.decode("") + requestUrl);
   }

   private final OkHttpClient getClient() {
      // The lazy holder is untyped; OkHttpClientFactory produces an OkHttpClient.
      Object value = lazyClient.getValue();
      return (OkHttpClient) value;
   }

   // Pairs each value of the original URL's parameters with what the built URL sent under the same name.
   private final void sendTracking(String endpoint, String originUrl, String requestUrl) {
      try {
         // The JSON keys are the origin parameter values, not their names. For example, origin
         // "h?k=v1" and built "h?k=v2" give {"v1":"v2"}. An origin parameter missing from the
         // built URL maps to "", and a repeated origin value keeps only the last pair.
         Map<String, String> originParams = parseQueryParams(originUrl);
         Map<String, String> requestParams = parseQueryParams(requestUrl);
         JSONObject params = new JSONObject();
         for (Map.Entry<String, String> entry : originParams.entrySet()) {
            String value = entry.getValue();
            String sentValue = requestParams.get(entry.getKey());
            if (sentValue == null) {
               sentValue = "";
            }
            params.put(value, sentValue);
         }
         DebugRunner.INSTANCE.post(() -> logRequestParams(endpoint, params, originUrl));
         // Sends the pairing JSON and originUrl as two parameters to endpoint; any failure,
         // JSONException included, is rethrown unchecked.
         RequestFactoryKt.createRequest(endpoint).addParam(StringDecoder2.decode(""), params.toString())
               .addParam(StringDecoder2.decode(""), originUrl).send();
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   private static final void logSuccessBody(Response response, String url) {
      String tag;
      StringBuilder builder;
      String detail;
      if (response.code() == 200) {
         tag = TAG;
         builder = new StringBuilder();
         builder.append(StringDecoder2.decode(""));
         builder.append(url);
         builder.append(StringDecoder2.decode(""));
         builder.append(response.code());
         builder.append(StringDecoder2.decode(""));
         ResponseBody body = response.body();
         try {
            detail = body != null ? body.string() : null;
         } catch (IOException e) {
            throw sneakyThrow(e);
         }
      } else {
         tag = TAG;
         builder = new StringBuilder();
         builder.append(StringDecoder2.decode(""));
         builder.append(url);
         builder.append(StringDecoder2.decode(""));
         builder.append(response.code());
         builder.append(StringDecoder2.decode(""));
         detail = response.message();
      }
      AppLog2.debug(tag, builder.append(detail).toString());
   }

   public static final Object getLock() {
      return lock;
   }

   public final boolean hasSent(int offerId) {
      // The int is boxed, so indexOf searches for an Integer equal to offerId rather than treating
      // it as a position.
      int index = sentOfferIds.indexOf(offerId);
      boolean sent = index != -1;
      return sent;
   }

   public final void requestCm(Context context, List<String> urls, int source, String appToken, String reason,
         String url) {
      if (urls.isEmpty()) {
         return;
      }
      DebugRunner.INSTANCE.post(() -> logCmStart(appToken, reason));
      // Returns at once; the requests run later on the default dispatcher.
      BuildersKt.launch$default(AppCoroutineScope.INSTANCE, AppDispatchers.getDefaultScope(), null,
            new RequestCmCoroutine(urls, context, appToken, reason, url, null), 2, null);
   }

   public final void requestEm(Context context, List<String> urls, int id, String originUrl, String onTrigger) {
      if (urls.isEmpty()) {
         return;
      }
      // This early check skips the launch for ids already recorded; RequestEmCoroutine checks
      // again under the lock.
      if (hasSent(id)) {
         return;
      }
      DebugRunner.INSTANCE.post(() -> logStart(originUrl));
      BuildersKt.launch$default(AppCoroutineScope.INSTANCE, AppDispatchers.getDefaultScope(), null,
            new RequestEmCoroutine(id, urls, context, originUrl, onTrigger, null), 2, null);
   }

   public final boolean sendCheckedRequest(String url) {
      boolean sent = false;
      try {
         // execute blocks until the response arrives; only IOException is caught here, so other
         // exceptions, such as a malformed URL rejected by the request builder, reach the caller.
         Response response = buildCall(url).execute();
         if (response.isSuccessful()) {
            DebugRunner.INSTANCE.post(() -> logSuccessBody(response, url));
            // sent is still false here, so a success code other than 200, such as 204, returns
            // false.
            return response.code() == 200 ? true : sent;
         }
         DebugRunner.INSTANCE.post(() -> logRequestError(url, response));
         return false;
      } catch (IOException e) {
         DebugRunner.INSTANCE.post(() -> logIoError(url, e));
         return false;
      }
   }

   public final Call buildCall(String url) {
      // Header names and values are decoded by StringDecoder2; the last header's value comes from
      // NetworkUtils.getUserAgent for the app instance.
      Request request = new Request.Builder().url(url)
            .header(StringDecoder2.decode(""), StringDecoder2.decode(""))
            .removeHeader(StringDecoder2.decode(""))
            .addHeader(StringDecoder2.decode(""), NetworkUtils.getUserAgent(MainApp.Companion.getInstance())).get()
            .build();
      // The call is only built here; callers execute it synchronously, which is why both shown
      // callers run inside coroutines.
      Call call = getClient().newCall(request);
      return call;
   }

   public final boolean sendRequest(String url) {
      boolean sent = false;
      try {
         Response response = buildCall(url).execute();
         if (response.isSuccessful()) {
            DebugRunner.INSTANCE.post(() -> logSuccess(response, url));
            return response.code() == 200 ? true : sent;
         }
         DebugRunner.INSTANCE.post(() -> logErrorResponse(url, response));
         return false;
      } catch (Throwable e) {
         DebugRunner.INSTANCE.post(() -> logRequestForm(url, e));
         return false;
      }
   }

   // Rethrows any throwable unchanged without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is erased, so the checked throwable leaves undeclared; the RuntimeException
      // return type lets callers write throw sneakyThrow(e).
      throw (T) thrown;
   }
}
