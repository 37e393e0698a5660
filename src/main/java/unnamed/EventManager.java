/*
 * Holds an app-wide list of PagedItems read from JSON. The list is restored from an MMKV cache
 * when the class loads, and replaced when a remote request succeeds. Parsing runs in three levels,
 * all through forEachObject: parseList walks a top-level array, parseItem builds each PagedItems
 * and hands a nested array to CategoryParser, and CategoryParser hands each category's array to
 * OptionParser. reportEvents starts ReportEventsAction on a coroutine, which sets loading,
 * configures the request and attaches resultCallback. On success the callback swaps the list,
 * persists the token and raw response, and publishes true on resultFlow; on failure it publishes
 * false. All of this state is static, shared by the instance, the callback and the action.
 */
package unnamed;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventManager extends RemoteSettings {
    /**
     * Created in the static initializer before anything else there, because the cache restore
     * below parses through it.
     */
    public static final EventManager instance;
    /**
     * Set true only by the success callback; nothing in this class clears it.
     */
    private static boolean ready;
    /**
     * In-progress guard: ReportEventsAction returns early while it is true and sets it before
     * building a request; both callback paths clear it.
     */
    private static boolean loading;
    /**
     * Replaced wholesale rather than edited in place, except for the clear() just before
     * replacement in postJson.
     */
    private static List<PagedItems> items;
    private static final MMKV cache;
    /**
     * Starts false; the success path sets true and the failure path sets false, each after the
     * other state has been updated.
     */
    private static final ObservableValue<Boolean> resultFlow;
    /**
     * Restored from the cache at load time and overwritten from the request parameters on success.
     */
    private static String token;
    private static final ApiRequester resultCallback;
    private static final String logPrefix;
    private static final String configKey;
    private static final String tag;
    private static final String fullTag;

    private EventManager() {
    }

    /**
     * Always returns a non-null list; on any exception it returns the entries parsed before the
     * failure, and an empty list if the top-level key is missing.
     */
    private final List<PagedItems> parseList(JSONObject body, boolean offlineMode) {
        List<PagedItems> parsed = (List<PagedItems>) new ArrayList();

        try {
            // getJSONArray throws when the key is absent or not an array; the catch below turns
            // that into an empty result.
            JSONArray systems = body.getJSONArray(StringDecoder2.decode(""));
            if (systems != null && systems.length() > 0) {
                int count = systems.length();

                for (int index = 0; index < count; ++index) {
                    Object entry = systems.get(index);
                    // Non-object entries such as numbers or strings in the array are skipped
                    // without ending the loop.
                    if (entry != null && entry instanceof JSONObject) {
                        PagedItems system = this.parseItem((JSONObject) entry);
                        // parseItem returns null for ids that are missing or not positive, so
                        // those entries are left out.
                        if (system != null) {
                            parsed.add(system);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return parsed;
    }

    private final PagedItems parseItem(JSONObject body) {
        PagedItems parsed = null;
        // optInt defaults to 0 when the key is missing or not numeric, so such entries fail the
        // check below; for example, an id of 7 is kept, while -1 or a missing id yields null.
        int systemId = body.optInt(StringDecoder2.decode(""), 0);
        if (systemId > 0) {
            ArrayList categories = new ArrayList();
            parsed = new PagedItems(systemId, categories);

            try {
                // A failure in the category array is swallowed, so the PagedItems is still
                // returned with the categories parsed before the error.
                this.forEachObject(body, StringDecoder2.decode(""), (Callback2) (new CategoryParser(categories)));
            } catch (Exception e) {

            }
        }

        return parsed;

    }

    /**
     * Feeds each JSON object in the array under key to the listener along with its index; it
     * throws JSONException if the key is missing or is not an array.
     */
    private final void forEachObject(JSONObject body, String key, Callback2 listener) throws JSONException {
        JSONArray objects = body.getJSONArray(key);
        if (objects != null && objects.length() > 0) {
            int count = objects.length();

            for (int index = 0; index < count; ++index) {
                Object entry = objects.get(index);
                // Non-object entries are skipped, but their indexes still count, so the listener
                // may see gaps such as 0, 2.
                if (entry != null && entry instanceof JSONObject && listener != null) {
                    // The int index is autoboxed to Integer; the callbacks unbox it through
                    // Number.
                    listener.invoke(entry, index);
                }
            }
        }

    }

    public final ObservableValue<Boolean> getResultFlow() {
        return resultFlow;
    }

    /**
     * Returns at once; the request is built in ReportEventsAction on the default dispatcher scope,
     * and a null or empty list means no id parameter is sent.
     */
    public final void reportEvents(List<Integer> paymentMethodIds) {
        CoroutineLauncher.launchDefault(
                AppCoroutineScope.instance,
                AppDispatchers.getDefaultScope(),
                null,
                new ReportEventsAction(paymentMethodIds, null),
                2,
                null
        );
    }

    public final String getToken() {
        return token;
    }

    public final void setToken(String value) {
        token = value;
    }

    /**
     * Returns a snapshot, so callers are unaffected when postJson clears the old list and swaps in
     * a new one.
     */
    public final List<PagedItems> copyItems() {
        List<PagedItems> originalItems = new ArrayList<>();
        originalItems.addAll(items);
        return originalItems;
    }

    static {
        EventManager self = new EventManager();
        instance = self;
        // An empty default, so getItems and copyItems have a list even if the cache is empty or
        // unparsable.
        items = (List) (new ArrayList());
        logPrefix = StringDecoder2.decode("");
        configKey = StringDecoder2.decode("");
        // checkNotNullExpressionValue throws if MMKV returns null, which would abort class
        // initialization.
        MMKV mmkv = MMKV.mmkvWithID(StringDecoder2.decode(""));
        IntrinsicChecks.checkNotNullExpressionValue(mmkv, StringDecoder2.decode(""));
        cache = mmkv;
        resultFlow = new ObservableValue<>(Boolean.FALSE);
        token = "";
        tag = StringDecoder2.decode("");
        fullTag = StringDecoder2.decode("") + tag;
        // The "" default makes a missing cache entry skip parsing, leaving items empty.
        String json = cache.decodeString(StringDecoder2.decode(""), "");
        if (!TextUtils.isEmpty(json)) {
            try {
                IntrinsicChecks.checkNotNull(json);
                // On a parse exception, items keeps the empty list assigned above.
                items = self.parseList(new JSONObject(json), true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        token = cache.decodeString(StringDecoder2.decode(""), "");
        resultCallback = new ApiRequester() {
            @Override
            public void postJson(JSONObject response, ReportUploader manager) {
                IntrinsicChecks.checkNotNullParameter(response, StringDecoder2.decode(""));
                IntrinsicChecks.checkNotNullParameter(manager, StringDecoder2.decode(""));
                // The old list is cleared before replacement, so any holder of the reference from
                // getItems sees it emptied.
                items.clear();
                EventManager eventManager = EventManager.instance;
                items = eventManager.parseList(response, false);
                loading = false;
                ready = true;
                // Takes the token from the request's JSON parameters and falls back to the current
                // token when that key is absent.
                token = manager.getJsonParams().optString(StringDecoder2.decode(""), eventManager.getToken());

                // Persistence failures are ignored; the in-memory items, token and flags have
                // already been updated.
                try {
                    cache.encode(StringDecoder2.decode(""), token);
                    cache.encode(StringDecoder2.decode(""), response.toString());
                } catch (Exception e) {

                }

                StringBuilder sb = new StringBuilder();

                try {
                    Iterable iterable = (Iterable) items;
                    if (iterable != null) {
                        for (Object category : iterable) {
                            // Puts the separator before every element except the one at index 0;
                            // for example, kinds 3, 5 and 9 give 3, separator, 5, separator, 9.
                            if (items.indexOf(category) != 0) {
                                sb.append(StringDecoder2.decode(""));
                            }
                            sb.append(((PagedItems) category).getKind());
                        }
                    }

                } catch (Exception e) {

                }
                // The count is appended after the text, so an empty list logs 0.
                AppLog2.debugMulti(EventManager.getFullTag(), EventManager.getTag(), StringDecoder2.decode(""), StringDecoder2.decode("") + (items != null ? items.size() : null) + '条');
                RequestFactoryKt.createRequest(StringDecoder2.decode(""))
                        .addParam(StringDecoder2.decode(""), manager.getJsonParams().optString(StringDecoder2.decode("")))
                        .addParam(StringDecoder2.decode(""), manager.getJsonParams().optString(StringDecoder2.decode("")))
                        .addParam(StringDecoder2.decode(""), sb.toString())
                        .putNumber(StringDecoder2.decode(""), items != null ? items.size() : null)
                        .addParam(StringDecoder2.decode(""), String.valueOf((float) manager.getDuration() / (float) 1000))
                        .addParam(StringDecoder2.decode(""), manager.getJsonParams().optString(StringDecoder2.decode("")))
                        .enqueue();
                // Published last, so observers reacting to true find the new items and token
                // already in place.
                EventManager.instance.getResultFlow().setValue(true, true);
            }

            @Override
            public void request(int code, String message, String control, ReportUploader manager) {
                IntrinsicChecks.checkNotNullParameter(manager, StringDecoder2.decode(""));
                // A null message becomes "", so the log concatenation never prints "null".
                String safeMessage = message != null ? message : "";
                AppLog2.debugMulti(EventManager.getFullTag(), EventManager.getTag(), StringDecoder2.decode(""), StringDecoder2.decode("") + code + StringDecoder2.decode("") + safeMessage);
                RequestFactoryKt.createRequest(StringDecoder2.decode(""))
                        .addParam(StringDecoder2.decode(""), manager.getJsonParams().optString(StringDecoder2.decode("")))
                        .addParam(StringDecoder2.decode(""), manager.getJsonParams().optString(StringDecoder2.decode("")))
                        .addParam(StringDecoder2.decode(""), String.valueOf((float) manager.getDuration() / (float) 1000))
                        .addParam(StringDecoder2.decode(""), manager.getJsonParams().optString(StringDecoder2.decode("")))
                        .addParam(StringDecoder2.decode(""), String.valueOf(code))
                        .addParam(StringDecoder2.decode(""), message != null ? message : "")
                        .enqueue();
                EventManager eventManager = EventManager.instance;
                // Only the loading flag is cleared; items and ready are left as they were, so the
                // previously cached list stays available and another reportEvents call can run.
                loading = false;
                eventManager.getResultFlow().setValue(false, true);
            }
        };
    }

    // Static accessors used by the callback and the coroutine action
    public static final List parseListOf(EventManager manager, JSONObject body, boolean offlineMode) {
        return manager.parseList(body, offlineMode);
    }

    public static final void setLoading(boolean value) {
        loading = value;
    }

    public static final ApiRequester getResultCallback() {
        return resultCallback;
    }

    public static final void setReady(boolean value) {
        ready = value;
    }

    public static final void setItems(List value) {
        items = value;
    }

    public static final MMKV getCache() {
        return cache;
    }

    public static final List getItems() {
        return items;
    }

    public static final boolean isLoading() {
        return loading;
    }

    public static final String getFullTag() {
        return fullTag;
    }

    /**
     * Gives CategoryParser access to the private forEachObject.
     */
    public static final void forEachObjectIn(EventManager manager, JSONObject body, String key, Callback2 listener) throws JSONException {
        manager.forEachObject(body, key, listener);
    }

    /**
     * If bit 0 of mask is set, ids is replaced with null whatever the caller passed; for example,
     * mask 1 leads to reportEvents(null).
     */
    public static void reportEvents$default(EventManager manager, List ids, int mask, Object unused) {
        if ((mask & 1) != 0) {
            ids = null;
        }

        manager.reportEvents(ids);
    }

    public static final String getTag() {
        return tag;
    }

}
