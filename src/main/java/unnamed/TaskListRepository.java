package unnamed;

import com.tencent.mmkv.MMKV;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;

/**
 * The task list (apps to try): the task config as last received (a JSON array, kept in its store),
 * its items (JsonUtils.parseItems) and the items still waiting to be shown. submitReport() reads the
 * config again and hands the items to the list screen (setCallback). The debug menu switches the
 * cached mode (isCached / setCached): then loadCachedItems() gives the stored items too.
 */
public final class TaskListRepository {
    public static final TaskListRepository INSTANCE = new TaskListRepository();

    private static final String STORE_ID = "task_items";
    private static final String KEY_CONFIG = "config";
    private static final String KEY_CACHED = "cached";

    private final List<TrackedEvent> items = new ArrayList<>();
    private final List<TrackedEvent> pendingItems = new ArrayList<>();
    private ItemCallback<TrackedEvent> callback;

    private TaskListRepository() {
    }

    private static MMKV store() {
        return MMKV.mmkvWithID(STORE_ID);
    }

    public final String getStoredConfig() {
        return store().decodeString(KEY_CONFIG, "");
    }

    /** Keeps a newly received task config; its items wait until the next submitReport(). */
    public final synchronized void setStoredConfig(String json) {
        store().encode(KEY_CONFIG, json);
        pendingItems.clear();
        pendingItems.addAll(parse(json));
    }

    private static List<TrackedEvent> parse(String json) {
        if (json == null || json.isEmpty()) {
            return new ArrayList<>();
        }
        try {
            return JsonUtils.parseItems(new JSONArray(json), "");
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public final boolean isCached() {
        return store().decodeBool(KEY_CACHED, false);
    }

    public final void setCached(boolean cached) {
        store().encode(KEY_CACHED, cached);
    }

    public final List<TrackedEvent> loadCachedItems() {
        return isCached() ? parse(getStoredConfig()) : new ArrayList<>();
    }

    public final synchronized List<TrackedEvent> copyItems() {
        return new ArrayList<>(items);
    }

    public final synchronized List<TrackedEvent> copyPendingItems() {
        return new ArrayList<>(pendingItems);
    }

    public final void setCallback(ItemCallback<TrackedEvent> callback) {
        this.callback = callback;
    }

    /** Reads the stored task config into the list and tells the list screen. */
    public final void submitReport() {
        List<TrackedEvent> loaded;
        synchronized (this) {
            items.clear();
            items.addAll(parse(getStoredConfig()));
            pendingItems.clear();
            loaded = new ArrayList<>(items);
        }
        ItemCallback<TrackedEvent> target = callback;
        if (target != null) {
            target.onTasksLoaded(loaded);
        }
    }
}
