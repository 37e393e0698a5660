/*
 * Caches remote configuration in static state: two TrackItem lists and a CacheKey2 map, restored
 * at class load from JSON saved in an MMKV store. sendConfigRequest checks connectivity and uses
 * the running flag to refuse overlapping calls. It then builds a ReportUploader from profile,
 * channel, device and hashed-time values, with responseCallback as its listener. On success
 * responseCallback swaps in the new lists and map and persists the raw response, but only when the
 * response carries config items. Either outcome clears running, updates readyFlag and reports
 * through EventReporter and AppLog2.
 */
package unnamed;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteConfigCache extends RemoteSettings {

    private static final String configKey = Strings2.decode("");

    private static final String secondaryKey = Strings2.decode("");

    public static final RemoteConfigCache INSTANCE = new RemoteConfigCache();

    /**
     * True while a request is in flight; set in sendConfigRequest and cleared by both callback
     * paths, so any further call returns at once until then.
     */
    private static boolean running;

    /**
     * Set true after a successful response and not reset on failure, unlike readyFlag.
     */
    private static boolean ready;

    /**
     * Reassigned only at class load; after that the success callback refills this same list with
     * clear and addAll, so references from getConfigItems stay current.
     */
    private static List<TrackItem> configItems = new ArrayList<>();

    /**
     * The second item list, returned by getSyncItems; getPrefsStore returns the MMKV store
     * instead.
     */
    private static List<TrackItem> prefsStore = new ArrayList<>();

    private static Map<String, CacheKey2> configMap = new LinkedHashMap<>();

    /**
     * Success writes the raw response JSON and the snapshot here, and class load reads two strings
     * back from it.
     */
    private static final MMKV syncItems;

    /**
     * Observable ready state that starts false; success sets it true and failure false, both
     * passing true as the second argument.
     */
    private static final ObservableValue<Boolean> readyFlag;

    private static final List<TrackItem> pendingItems;

    /**
     * Channel id read once from ChannelProvider; it is sent with each request and passed to every
     * item-list parse.
     */
    private static final String appChannel;

    /**
     * Restored from MMKV at load, defaulting to empty; success replaces it with a value from the
     * request's JSON params and keeps the old one when that key is absent.
     */
    private static String lastSnapshot;

    private static final String userKey;

    /**
     * sessionKey is a fixed prefix followed by userKey. The pair is the first two arguments of
     * every AppLog2.debugMulti call here, and sessionKey also goes to each ReportUploader.
     */
    private static final String sessionKey;

    private static final ApiRequester responseCallback;

    private RemoteConfigCache() { }

    public static final String getChannelId() {
        return appChannel;
    }

    public static final List getSyncItems() {
        return prefsStore;
    }

    public static final MMKV getPrefsStore() {
        return syncItems;
    }

    /**
     * Returns the live list, not a copy; copyConfigItems gives a list that later refreshes will
     * not change.
     */
    public static final List getConfigItems() {
        return configItems;
    }

    public static final void setRunning(boolean running) {
        RemoteConfigCache.running = running;
    }

    public static final String getSessionKey() {
        return sessionKey;
    }

    public static final void setReady(boolean ready) {
        RemoteConfigCache.ready = ready;
    }

    public static final String getUserKey() {
        return userKey;
    }

    public final void setConfigMap(Map<String, CacheKey2> configMap) {
        Preconditions2.requireNonNull(configMap, Strings2.decode(""));
        RemoteConfigCache.configMap = configMap;
    }

    public final ObservableValue<Boolean> getReadyFlag() {
        return readyFlag;
    }

    public final String getLastSnapshot() { return lastSnapshot; }

    public final List<TrackItem> copyConfigItems() {
        // A new list, so the callback's clear and addAll on configItems do not alter what callers
        // hold.
        List<TrackItem> pendingList = new ArrayList<>();
        pendingList.addAll(configItems);
        return pendingList;
    }

    public final void sendConfigRequest() {
        // Offline calls only log and return, leaving running untouched so a later call can try
        // again.
        if (!NetworkUtils.isConnected(getContext())) {
            AppLog2.debugMulti(sessionKey, userKey,
                    Strings2.decode(""),
                    Strings2.decode(""));
            return;
        }
        // One request at a time: the flag stays set until the success or failure path of
        // responseCallback clears it.
        if (running) {
            return;
        } else {
            running = true;
        }
        try {
            // Any error from the analytics report is swallowed so it cannot stop the request.
            AnalyticsReporter.INSTANCE.report(4);
        } catch (Throwable e) { }
        // A null or empty profile name ends the call with a RuntimeException.
        if (TextUtils.isEmpty(getProfile().getName())) {
            throw new RuntimeException(Strings2.decode(""));
        }

        AppLog2.debugMulti(sessionKey, userKey,
                Strings2.decode(""),
                Strings2.decode("") + getProfile());
        String name1 = getProfile().getName();
        String value3 = getProfile().getValueFour();
        String url;
        String timestampValue;
        String value1 = getProfile().getTitle();
        String value2 = getProfile().getDescription();
        String remoteValue;
        // Zero maps to an empty string and any other value to its decimal text, e.g. 7 becomes
        // "7".
        if (getRemoteValue() == 0) {
            remoteValue = "";
        } else {
            remoteValue = String.valueOf(getRemoteValue());
        }
        // The URL is the profile name followed by getValueFour, passed through UrlSanitizer.
        url = UrlSanitizer.INSTANCE.sanitizeUrl(name1 + value3);
        // The timestamp field carries hashString of the current time in milliseconds, not the raw
        // time.
        timestampValue = hashString(String.valueOf(System.currentTimeMillis()));
        ReportUploader requestParams = new ReportUploader(getContext(), sessionKey).setUrl(url);
        requestParams.putParam(Strings2.decode(""), value1);
        requestParams.putParam(Strings2.decode(""), value2);
        requestParams.putParam(Strings2.decode(""), timestampValue);
        requestParams.putParam(Strings2.decode(""), appChannel);
        requestParams.putParam(Strings2.decode(""), remoteValue);
        requestParams.putParam(Strings2.decode(""),
                DeviceInfoCollector.INSTANCE.getDeviceInfo(getContext()));
        requestParams.putParam(Strings2.decode(""),
                DeviceInfoCollector.INSTANCE.getAppInfo(getContext()));
        requestParams.putParam(Strings2.decode(""),
                DeviceIdUtil.getOrCreateDeviceId(getContext()));
        AppLog2.debugMulti(sessionKey, userKey,
                Strings2.decode(""),
                Strings2.decode("") + url,
                Strings2.decode(""));
        try {
            // The same values also go into the JSON params, because both callback paths read them
            // back from params with optString when they build their events.
            requestParams.getJsonParams().put(Strings2.decode(""), timestampValue);
            requestParams.getJsonParams().put(Strings2.decode(""), appChannel);
            requestParams.getJsonParams().put(Strings2.decode(""), remoteValue);
            requestParams.getJsonParams().put(Strings2.decode(""), url);
        } catch (JSONException e) {
            // sneakyThrow always throws; the throw keyword only tells Java that this branch ends.
            throw sneakyThrow(e);
        }
        requestParams.setListener(responseCallback);
        EventReporter.createRequest(Strings2.decode("")).putString(Strings2.decode(""), timestampValue)
                .putString(Strings2.decode(""), appChannel)
                .putString(Strings2.decode(""),remoteValue)
                .putString(Strings2.decode(""), url).enqueue();
    }

    public final Map<String, CacheKey2> getConfigMap() {
        return configMap;
    }

    public final void setLastSnapshot(String lastSnapshot) {
        this.lastSnapshot = lastSnapshot;
    }

    // Rethrows a checked exception without wrapping or declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception object propagates
        // unchanged and callers need no throws clause.
        throw (T) thrown;
    }

    static {
        MMKV mmkv = MMKV.mmkvWithID(Strings2.decode(""));
        Preconditions2.checkExpressionNotNull(mmkv, Strings2.decode(""));
        syncItems = mmkv;
        readyFlag = new ObservableValue<>(false);
        pendingItems = new ArrayList<>();
        appChannel = ChannelProvider.INSTANCE.getStaticOne();
        lastSnapshot = "";
        userKey = Strings2.decode("");
        sessionKey = Strings2.decode("") + userKey;
        String rawJson = syncItems.decodeString(Strings2.decode(""), "");
        // With no saved JSON the lists and map keep their empty defaults; a parse failure is
        // printed, and any fields assigned before it keep their new values.
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                Preconditions2.requireNonNull(rawJson);
                JSONObject jsonObject = new JSONObject(rawJson);
                configItems = JsonModelParser.parseItemList(jsonObject.optJSONArray(Strings2.decode("")), appChannel);
                prefsStore = JsonModelParser.parseItemList(jsonObject.optJSONArray(Strings2.decode("")), appChannel);
                configMap = JsonModelParser.parseItemMap(jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        lastSnapshot = syncItems.decodeString(Strings2.decode(""), "");
        responseCallback = new ApiRequester() {
            @Override
            public void postJson(JSONObject responseJson, ReportUploader params) {
                Preconditions2.requireNonNull(responseJson, Strings2.decode(""));
                Preconditions2.requireNonNull(params, Strings2.decode(""));
                List<TrackItem> configList = JsonModelParser.parseItemList(responseJson
                        .optJSONArray(Strings2.decode("")), RemoteConfigCache.getChannelId());
                List<TrackItem> syncList = JsonModelParser.parseItemList(responseJson
                        .optJSONArray(Strings2.decode("")), RemoteConfigCache.getChannelId());
                Map<String, CacheKey2> map = JsonModelParser.parseItemMap(responseJson);
                StringBuilder configIds = new StringBuilder();
                try {
                    // Joins item ids, appending a fixed string before every id after the first, so
                    // ids a, b, c come out as a, string, b, string, c; an error keeps the text
                    // built so far.
                    for (Object indexed : CollectionsUtil.withIndex(configList)) {
                        IndexedPair<?> item = (IndexedPair<?>) indexed;
                        if (item.getIndex() != 0) {
                            configIds.append(Strings2.decode(""));
                        }
                        configIds.append(((TrackItem) item.getValue()).getIdValue());
                    }
                } catch (Exception e) { }

                boolean newData = false;
                // Only a non-empty config list counts as new data; a response with items in
                // syncList alone leaves the cache and the store untouched.
                if (configList.size() > 0) newData = true;

                // The duration is divided by 1000 as a float, so 1500 becomes "1.5".
                EventReporter.createRequest(Strings2.decode(""))
                        .putString(Strings2.decode(""), params.getJsonParams().optString(Strings2.decode("")))
                        .putString(Strings2.decode(""), params.getJsonParams().optString(Strings2.decode("")))
                        .putString(Strings2.decode(""), params.getJsonParams().optString(Strings2.decode("")))
                        .putString(Strings2.decode(""), configIds.toString())
                        .putNumber(Strings2.decode(""), configList.size())
                        .putString(Strings2.decode(""), String.valueOf(((float) params.getDuration()) / 1000.0F))
                        .putString(Strings2.decode(""), params.getJsonParams().optString(Strings2.decode("")))
                        .enqueue();

                if (newData) {
                    // The lists are refilled in place, so holders of getConfigItems or
                    // getSyncItems see the new items.
                    getConfigItems().clear();
                    getConfigItems().addAll(configList);
                    getSyncItems().clear();
                    getSyncItems().addAll(syncList);
                    RemoteConfigCache sync = RemoteConfigCache.INSTANCE;
                    // The old map is emptied before the reference is swapped, so anyone still
                    // holding the previous map sees it cleared.
                    sync.getConfigMap().clear();
                    sync.setConfigMap(map);
                    // optString falls back to the current snapshot when the request params lack
                    // that key.
                    String jsonString = params.getJsonParams().optString(Strings2.decode(""), sync.getLastSnapshot());
                    sync.setLastSnapshot(jsonString);
                    try {
                        // Write errors are ignored, so a failed save does not stop the ready steps
                        // below.
                        RemoteConfigCache.getPrefsStore().encode(Strings2.decode(""), responseJson.toString());
                        RemoteConfigCache.getPrefsStore().encode(Strings2.decode(""), sync.getLastSnapshot());
                    } catch (Exception e) { }
                }

                AppLog2.debugMulti(getSessionKey(), getUserKey(),
                        Strings2.decode(""),
                        Strings2.decode("")
                                + Integer.valueOf(configList.size()) + Strings2.decode("")
                                + Integer.valueOf(syncList.size()) + Strings2.decode("")
                                + Boolean.valueOf(newData) + Strings2.decode("")
                                + (RemoteConfigCache.getConfigItems() != null ? Integer.valueOf(RemoteConfigCache.getConfigItems().size()) : null) + Strings2.decode("")
                                + (RemoteConfigCache.getSyncItems() != null ? Integer.valueOf(RemoteConfigCache.getSyncItems().size()) : null) + Strings2.decode(""));
                // These steps run whether or not newData was set, so any successful response ends
                // the request and marks the cache ready.
                RemoteConfigCache sync = RemoteConfigCache.INSTANCE;
                RemoteConfigCache.setRunning(false);
                RemoteConfigCache.setReady(true);
                sync.getReadyFlag().setValue(true, true);
            }

            @Override
            public void request(int errorCode, String errorMsg, String errorDesc, ReportUploader params) {
                Preconditions2.requireNonNull(params, Strings2.decode(""));
                // A null message becomes empty, so the log and the event get an empty string
                // rather than null.
                if (errorMsg == null) {
                    errorMsg = "";
                }
                AppLog2.debugMulti(getSessionKey(), getUserKey(),
                        Strings2.decode(""),
                        Strings2.decode("") + errorCode + Strings2.decode("") + errorMsg);
                EventReporter.createRequest(Strings2.decode(""))
                        .putString(Strings2.decode(""), params.getJsonParams().optString(Strings2.decode("")))
                        .putString(Strings2.decode(""), params.getJsonParams().optString(Strings2.decode("")))
                        .putString(Strings2.decode(""), params.getJsonParams().optString(Strings2.decode("")))
                        .putString(Strings2.decode(""), String.valueOf(((float) params.getDuration()) / 1000.0F))
                        .putString(Strings2.decode(""), params.getJsonParams().optString(Strings2.decode("")))
                        .putString(Strings2.decode(""), String.valueOf(errorCode))
                        .putString(Strings2.decode(""), errorMsg)
                        .enqueue();
                // Clearing running allows the next sendConfigRequest; ready is left as it was,
                // while readyFlag drops to false.
                RemoteConfigCache sync = RemoteConfigCache.INSTANCE;
                RemoteConfigCache.setRunning(false);
                sync.getReadyFlag().setValue(false, true);
            }
        };
    }
}
