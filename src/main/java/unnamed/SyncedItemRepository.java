package unnamed;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;

/**
 * The tasks kept in step with the task config of TaskListRepository: syncItems() takes over the items of
 * the stored config that are not in TaskListRepository's current list, so that StatsSummary.getAllPages
 * offers them too.
 */
public final class SyncedItemRepository {
    public static final SyncedItemRepository INSTANCE = new SyncedItemRepository();

    private final List<TrackedEvent> items = new ArrayList<>();

    private SyncedItemRepository() {
    }

    public final synchronized List<TrackedEvent> getItemsCopy() {
        return new ArrayList<>(items);
    }

    public final void syncItems() {
        List<TrackedEvent> shown = TaskListRepository.INSTANCE.copyItems();
        List<TrackedEvent> stored = new ArrayList<>();
        String json = TaskListRepository.INSTANCE.getStoredConfig();
        if (json != null && !json.isEmpty()) {
            try {
                stored = JsonUtils.parseItems(new JSONArray(json), "");
            } catch (Exception e) {
                stored = new ArrayList<>();
            }
        }
        synchronized (this) {
            items.clear();
            for (TrackedEvent item : stored) {
                if (!shown.contains(item)) {
                    items.add(item);
                }
            }
        }
    }
}
