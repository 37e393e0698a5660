/*
 * Keeps JSON objects by integer id, restores them at initialize from one string in the MMKV store,
 * merges each new payload into the map and tells per-id listeners about changed entries. The map
 * and the listener lists share the instance lock; listeners are called after it is released, on a
 * copied list. Name lookups need a context, which initialize sets, or the first updateFromJson
 * that passes one.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The remote config entries by id: filled from the config service's answer (updateFromJson), kept
 * in the config MMKV store so the next run starts with them, read by id or by name (the names the
 * config manager maps to ids), and the listeners of an entry told when it arrives or changes.
 */
public final class ProgressTracker {
    private static final String KEY_ENTRIES = StringDecoder.decode(Strings2.decode(""));
    private static final String KEY_ID = StringDecoder.decode(Strings2.decode(""));
    private static final String KEY_DATA = StringDecoder.decode(Strings2.decode(""));
    /**
     * MMKV key holding the last non-temporary payload as text; each save replaces it, so ids found
     * only in older payloads are not restored on the next start.
     */
    private static final String STORE_KEY = "progress_tracker_payload";

    private static final ProgressTracker INSTANCE = new ProgressTracker();

    private Context context;
    private MMKV store;
    private final Map<Integer, JSONObject> entries = new HashMap<>();
    private final Map<Integer, List<ConfigListener>> listeners = new HashMap<>();

    private ProgressTracker() {
    }

    public static ProgressTracker getInstance() {
        return INSTANCE;
    }

    /**
     * Restores entries from the saved payload without notifying anyone, since the change list
     * passed is thrown away; unparsable saved text is only printed.
     */
    public synchronized void initialize(Context context, MMKV store) {
        this.context = context.getApplicationContext();
        this.store = store;
        // With a null store nothing is restored here and later updates are not saved.
        String saved = store == null ? null : store.decodeString(STORE_KEY, null);
        if (!TextUtils.isEmpty(saved)) {
            try {
                readEntries(new JSONObject(saved), new ArrayList<>());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /** Reads the entries of a config answer; keeps them unless temporary; tells the listeners of each changed entry. */
    public void updateFromJson(Context context, JSONObject payload, boolean forced, boolean temporary, boolean fromCache, long loadTime) {
        // Changed ids are gathered under the lock but listeners run after it, so their code never
        // runs while the tracker is locked.
        List<Integer> changed = new ArrayList<>();
        synchronized (this) {
            if (this.context == null && context != null) {
                this.context = context.getApplicationContext();
            }
            readEntries(payload, changed);
            if (!temporary && store != null) {
                store.encode(STORE_KEY, payload.toString());
            }
        }
        for (int id : changed) {
            notifyListeners(id, true);
        }
    }

    private void readEntries(JSONObject payload, List<Integer> changed) {
        JSONArray array = payload.optJSONArray(KEY_ENTRIES);
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject entry = array.optJSONObject(i);
            if (entry == null) {
                continue;
            }
            // optInt yields 0 for a missing or non-numeric id, so such entries are skipped and id
            // 0 never gets an entry.
            int id = entry.optInt(KEY_ID);
            if (id == 0) {
                continue;
            }
            JSONObject data = entry.optJSONObject(KEY_DATA);
            // When the data field is not an object, a string holding JSON object text is parsed
            // into that object; missing, empty or unparsable text makes the whole entry the data.
            if (data == null) {
                String text = entry.optString(KEY_DATA);
                try {
                    data = TextUtils.isEmpty(text) ? entry : new JSONObject(text);
                } catch (JSONException e) {
                    data = entry;
                }
            }
            JSONObject old = entries.put(id, data);
            // Change is judged by serialized text, so the same content with keys in another order
            // counts as changed; an id repeated in one payload with differing data is listed
            // twice.
            if (old == null || !old.toString().equals(data.toString())) {
                changed.add(id);
            }
        }
    }

    private void notifyListeners(int id, boolean changed) {
        List<ConfigListener> current;
        synchronized (this) {
            List<ConfigListener> list = listeners.get(id);
            if (list == null) {
                return;
            }
            // The copy keeps listeners added during a reload from disturbing this loop.
            current = new ArrayList<>(list);
        }
        for (ConfigListener listener : current) {
            listener.reload(id, changed);
        }
    }

    public int getIdByKey(String key) {
        Context ctx = context;
        return ctx == null ? 0 : ConfigManager2.getInstance(ctx).getIdByName(key);
    }

    public synchronized JSONObject getJson(int id) {
        // Returns the kept object itself, so changes made by the caller alter the stored entry.
        return entries.get(id);
    }

    public JSONObject getJsonByKey(String key) {
        return getJson(getIdByKey(key));
    }

    /** The entry named key parsed into a new T; null when there is none. */
    public <T extends JsonPagedList> T getByKey(String key, Class<T> type) {
        JSONObject json = getJsonByKey(key);
        if (json == null) {
            return null;
        }
        try {
            // Needs a no-argument constructor reachable by reflection; any reflective failure
            // prints the trace and gives null.
            T value = type.getDeclaredConstructor().newInstance();
            value.parse(json);
            return value;
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Registers the listener of an entry; with notifyNow it is told at once when the entry is there. */
    public void addListener(int id, ConfigListener listener, boolean notifyNow) {
        boolean present;
        synchronized (this) {
            List<ConfigListener> list = listeners.get(id);
            if (list == null) {
                list = new ArrayList<>();
                listeners.put(id, list);
            }
            if (!list.contains(listener)) {
                list.add(listener);
            }
            present = entries.containsKey(id);
        }
        // The immediate call runs on the caller's thread after the lock is released, with changed
        // = false.
        if (notifyNow && present) {
            listener.reload(id, false);
        }
    }

    public void addListenerByKey(String key, ConfigListener listener, boolean notifyNow) {
        // An unknown name, or no context yet, resolves to id 0, so this listener is never told.
        addListener(getIdByKey(key), listener, notifyNow);
    }
}
