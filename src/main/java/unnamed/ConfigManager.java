/*
 * Fetches a remote JSON configuration through ReportSender and applies it, falling back to a
 * cached copy when a response is unusable. The singleton is built in the static block; its
 * constructor checks for an app version upgrade and, if there was one, schedules a retry that
 * sends the ids stored in ConfigManager2 on an IO thread. Replies arrive through the EventSink
 * callbacks: onBasicEvent passes live text to handleResponse, while onFullEvent reports the
 * failure and replays the cached response with fromCache set. The static hasPendingUpdate flag and
 * the activeTasks list are shared by the send and callback paths.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigManager implements EventSink {
   private static final String VERSION_KEY;
   public static final String ERROR_PARSE;
   public static final String ERROR_NO_ARRAY;
   public static final String ERROR_EMPTY;
   public static final String DEFAULT_ERROR;
   public static ConfigManager INSTANCE;
   /**
    * Set to true after a live response reaches ProgressTracker; cleared when there is no network
    * or when onFullEvent runs.
    */
   public static boolean hasPendingUpdate;
   /**
    * Holds each ReportSender from sendRequest until one of its two callbacks removes it.
    */
   private List<ReportSender> activeTasks;
   private MMKV storage;
   private Context context;
   private ConfigManager2 config;


   /**
    * Runs inside the static block after every string constant has been assigned, so VERSION_KEY is
    * ready for isVersionUpgraded.
    */
   private ConfigManager() {
      this.activeTasks = new ArrayList();
      this.storage = AppCore.getKvStore();
      this.context = AppCore.getContext();
      this.config = ConfigManager2.getInstance(this.context);
      // isVersionUpgraded stores the current version as it reads, so this is true only on the
      // first launch after an upgrade. Example: stored 12, current 13 gives true, and the next
      // launch reads 13 and gives false.
      boolean flagChanged = this.isVersionUpgraded(this.context);
      if(flagChanged) {
         AppLog.logWarn(StringDecoder.decode(Strings2.decode("")), StringDecoder.decode(Strings2.decode("")));
         this.scheduleRetry();
      }

   }

   /**
    * fromCache is true only when onFullEvent replays cached text; in that mode no failure is sent
    * back to onFullEvent. forced, fromCache and loadTime are passed on unchanged to
    * ProgressTracker.
    */
   private void handleResponse(final ReportSender service, final String response, final List<Integer> ids, final boolean forced, final boolean fromCache, final long loadTime) {
      ensureInit();
      JSONObject root;
      try {
         root = new JSONObject(response);
      } catch (JSONException ex) {
         ex.printStackTrace();
         final String e = ERROR_PARSE;
         if(!fromCache) {
            this.onFullEvent(service, "", ids, forced, e, loadTime);
         }
         return;
      }

      boolean temporary = false;
      // The string read here is later parsed as a nested JSON object, the payload.
      String errCode = root.optString(StringDecoder.decode(Strings2.decode("")));
      long version = root.optLong(StringDecoder.decode(Strings2.decode("")));
      String country = root.optString(StringDecoder.decode(Strings2.decode("")));
      CountryPreference.setCountry(country);
      // The full response text is cached only when it carries that nested payload string, so the
      // fallback always starts from a response that had one.
      if(!TextUtils.isEmpty(errCode)) {
         CacheStore.getInstance().setData(response);
         AppLog.logDebugPair(StringDecoder.decode(Strings2.decode("")), StringDecoder.decode(Strings2.decode("")) + response);
      }

      String msg = root.optString(StringDecoder.decode(Strings2.decode("")));
      // Nothing usable in the response: fall back to the cached one
      if(TextUtils.isEmpty(errCode)) {
         AppLog.logWarn(StringDecoder.decode(Strings2.decode("")), StringDecoder.decode(Strings2.decode("")) + msg + StringDecoder.decode(Strings2.decode("")));
         String backup = CacheStore.getInstance().getData();

         // If the cached text does not parse, root stays the live response and errCode stays
         // empty, so the payload parse below fails when the status check passes.
         try {
            root = new JSONObject(backup);
            if(!fromCache) {
               // The version from the live reply is copied into the cached object, and temporary
               // marks that cached data is standing in for a live request.
               root.put(StringDecoder.decode(Strings2.decode("")), version);
            }

            errCode = root.optString(StringDecoder.decode(Strings2.decode("")));
            temporary = !fromCache;
            AppLog.logWarn(StringDecoder.decode(Strings2.decode("")), StringDecoder.decode(Strings2.decode("")) + errCode);
         } catch (JSONException ex) {
            ex.printStackTrace();
         }
      }

      // When the status check fails, the method returns with no failure callback and no update.
      if(this.isResponseOk(root)) {
         if(!fromCache) {
            // The server delay is applied only from live responses, never from a cached replay.
            this.applyDelay(root);
         }

         JSONObject payload;
         try {
            payload = new JSONObject(errCode);
         } catch (JSONException ex) {
            ex.printStackTrace();
            String reason = ERROR_PARSE;
            // A cached answer that fails is not handed back to onFullEvent, which would take the cache again
            if(!fromCache) {
               this.onFullEvent(service, "", ids, forced, reason, loadTime);
            }
            return;
         }

         // -2 is used when the field is absent, and the value is passed straight to
         // EventReporter.setBatchSize.
         int statusCode = payload.optInt(StringDecoder.decode(Strings2.decode("")), -2);
         AppLog.logDebugPair(StringDecoder.decode(Strings2.decode("")), StringDecoder.decode(Strings2.decode("")) + statusCode);
         EventReporter.setBatchSize(statusCode);
         JSONArray actions = payload.optJSONArray(StringDecoder.decode(Strings2.decode("")));
         String errorReason;
         // A missing array and an empty array are reported with different reasons, and neither
         // reaches ProgressTracker.
         if(actions == null) {
            errorReason = ERROR_NO_ARRAY;
            if(!fromCache) {
               this.onFullEvent(service, "", ids, forced, errorReason, loadTime);
            }
            return;
         }

         if(actions.length() == 0) {
            errorReason = ERROR_EMPTY;
            if(!fromCache) {
               this.onFullEvent(service, "", ids, forced, errorReason, loadTime);
            }
            return;
         }

         ProgressTracker.getInstance().updateFromJson(this.context, payload, forced, temporary, fromCache, loadTime);
         if(!fromCache) {
            hasPendingUpdate = true;
         }
      }

   }

   /**
    * Null gives false; otherwise a status field must equal a fixed expected string, and
    * TextUtils.equals also handles a missing field.
    */
   private boolean isResponseOk(JSONObject result) {
      ensureInit();
      if(result == null) {
         return false;
      } else {
         String status = result.optString(StringDecoder.decode(Strings2.decode("")));
         return TextUtils.equals(StringDecoder.decode(Strings2.decode("")), status);
      }
   }

   /**
    * With no network, nothing is sent and hasPendingUpdate is cleared. Otherwise isRetry becomes
    * the sender's forced flag, and the sender is added to activeTasks before scheduleSend so that
    * a callback can remove it.
    */
   private void sendRequest(int[] ids, boolean isRetry) {
      ensureInit();
      if(!NetworkUtilsKt.isNetworkAvailable(this.context)) {
         hasPendingUpdate = false;
         AppLog.logInfoPair(StringDecoder.decode(Strings2.decode("")), StringDecoder.decode(Strings2.decode("")));
         AppLogger2.e(StringDecoder.decode(Strings2.decode("")));
      } else {
         ReportSender service = new ReportSender(this.context);
         service.setIds(ids).setForced(isRetry).setCallback(this);
         AppLog.logInfoPair(StringDecoder.decode(Strings2.decode("")), StringDecoder.decode(Strings2.decode("")) + isRetry);
         this.activeTasks.add(service);
         service.scheduleSend();
      }

   }

   private static int ensureInit() {
      return 1;
   }

   private void showToast(String message) {
      // A duration of 0 is Toast.LENGTH_SHORT.
      Toast.makeText(this.context, StringDecoder.decode(Strings2.decode("")) + message, 0).show();
   }

   public static void initialize() {
      ensureInit();
   }

   private void retryPendingRequest() {
      this.sendRequest(this.config.idArray, true);
   }

   private void applyDelay(JSONObject result) {
      ensureInit();
      // An absent delay field gives 0 before it is passed to ServerClock.
      long delay = result.optLong(StringDecoder.decode(Strings2.decode("")), 0L);
      ServerClock.INSTANCE.startAsync(delay);
   }

   private boolean isVersionUpgraded(Context context) {
      ensureInit();
      int currentVersion = PackageUpdates.getVersionCode(context, context.getPackageName());
      // On a first install the stored value defaults to the current one, so no upgrade is
      // reported.
      int storedVersion = this.storage.getInt(VERSION_KEY, currentVersion);
      this.storage.putInt(VERSION_KEY, currentVersion);
      return currentVersion > storedVersion;
   }

   public void scheduleRetry() {
      ensureInit();
      // Nothing is sent when no ids are stored; otherwise the request runs on an IO thread.
      if (this.config != null && this.config.idArray != null && this.config.idArray.length != 0) {
         TaskRunner.executeOnIo(() -> this.retryPendingRequest());
      }
   }

   @Override
   public void onFullEvent(ReportSender service, String raw, List<Integer> ids, boolean isRetry, String reason, long timeCost) {
      if(ids != null) {
         int[] arr = new int[ids.size()];
         int i = 0;

         for(int j = ids.size() - 1; i <= j; ++i) {
            arr[i] = ids.get(i).intValue();
         }

         EventReporter.reportTiming(raw, Arrays.toString(arr), reason, timeCost);
      }

      if(AppLog.isEnabled()) {
         AppLog.logErrorArgs(StringDecoder.decode(Strings2.decode("")), StringDecoder.decode(Strings2.decode("")), raw);
         // The toast is posted to the main thread because this callback may run on a worker
         // thread.
         TaskRunner.postToMain(() -> this.showToast(raw));
      }

      hasPendingUpdate = false;
      AppLog.logErrorPair(StringDecoder.decode(Strings2.decode("")), StringDecoder.decode(Strings2.decode("")));
      String cached = CacheStore.getInstance().getData();
      if(!TextUtils.isEmpty(cached)) {
         AppLog.logErrorPair(StringDecoder.decode(Strings2.decode("")), StringDecoder.decode(Strings2.decode("")));
         // The cached text is replayed with forced false and fromCache true, which keeps
         // handleResponse from calling back into this method.
         this.handleResponse(service, cached, ids, false, true, timeCost);
      } else {
         AppLog.logErrorPair(StringDecoder.decode(Strings2.decode("")), StringDecoder.decode(Strings2.decode("")));
      }

      // The sender is removed only after the cached replay has finished.
      this.activeTasks.remove(service);
   }

   @Override
   public void onBasicEvent(ReportSender service, String raw, List<Integer> ids, boolean isRetry, long loadTime) {
      // An empty reply is dropped without a failure report; only the sender is removed.
      if(!TextUtils.isEmpty(raw)) {
         AppLog.logInfo(StringDecoder.decode(Strings2.decode("")), StringDecoder.decode(Strings2.decode("")), raw);
         this.handleResponse(service, raw, ids, isRetry, false, loadTime);
      }

      this.activeTasks.remove(service);
   }

   static {
      VERSION_KEY = StringDecoder.decode(Strings2.decode(""));
      ERROR_PARSE = StringDecoder.decode(Strings2.decode(""));
      ERROR_NO_ARRAY = StringDecoder.decode(Strings2.decode(""));
      ERROR_EMPTY = StringDecoder.decode(Strings2.decode(""));
      DEFAULT_ERROR = StringDecoder.decode(Strings2.decode(""));
      ConfigManager.INSTANCE = new ConfigManager();
      hasPendingUpdate = false;
   }
}
