package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The tasks (apps to try) offered now: every page of tasks the app holds (StatsSummary.getAllPages)
 * that the user has not started yet (no record in PlaybackPrefs); the banner shows the first few.
 */
public final class RecentItemsProvider {
    public static final RecentItemsProvider INSTANCE = new RecentItemsProvider();

    private static final int TOP_COUNT = 5;

    private RecentItemsProvider() {
    }

    public final List<TrackedEvent> loadItems() {
        List<TrackedEvent> result = new ArrayList<>();
        for (TrackedEvent item : StatsSummary.instance.getAllPages()) {
            if (!PlaybackPrefs.instance.hasRecord(item.getType(), item.getUrl(), item.getSessionId())) {
                result.add(item);
            }
        }
        return result;
    }

    public final List<TrackedEvent> loadTopItems() {
        List<TrackedEvent> items = loadItems();
        return new ArrayList<>(items.subList(0, Math.min(TOP_COUNT, items.size())));
    }
}
