/*
 * Keeps an in-memory list of integer pairs loaded from JSON and answers queries over it. Limits
 * and a mode are read from the pending config held by FeedbackMailHelper. loadFromJson replaces
 * the list, totalCount and findById read it, and tryScheduleUpdate combines a feature flag, the
 * list and the config. The list is a CopyOnWriteArrayList, so readers iterate a snapshot and do
 * not throw on concurrent changes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RecordStore {
    public static final RecordStore INSTANCE = new RecordStore();
    private static final CopyOnWriteArrayList<IntPoint> records = new CopyOnWriteArrayList<>();

    private RecordStore() {
    }

    public final int totalCount() {
        Iterator<IntPoint> it = records.iterator();
        int total = 0;
        while (it.hasNext()) {
            IntPoint point = it.next();
            // Sums the y values, so pairs (1, 2) and (5, 3) give 5; an empty list gives 0.
            total += point.getY();
        }
        return total;
    }

    public final int getLimit() {
        JSONObject config = loadConfig();
        // Defaults to 3 when there is no config or the field is absent.
        return config != null ? config.optInt(StringDecoder2.decode(""), 3) : 3;
    }

    public final boolean tryScheduleUpdate() {
        // Returns false, logging through DebugRunner, when the flag is off or there are no
        // records. Otherwise it returns true only when the config field is 1; the default of 2
        // gives false.
        if (!AppConfig.flagReader.isEnabled()) {
            DebugRunner.INSTANCE.post(() -> trackPause());
            return false;
        }
        if (!hasRecords()) {
            DebugRunner.INSTANCE.post(() -> trackResume());
            return false;
        }
        JSONObject config = loadConfig();
        return (config != null ? config.optInt(StringDecoder2.decode(""), 2) : 2) == 1;
    }

    public final boolean hasRecords() {
        return !records.isEmpty();
    }

    /**
     * Returns the first pair whose x equals id, or null when none match or the list is empty.
     */
    public final IntPoint findById(int id) {
        CopyOnWriteArrayList<IntPoint> list = records;
        if (list.isEmpty()) {
            return null;
        }
        Object obj = null;
        Iterator<IntPoint> it = list.iterator();
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                if (((IntPoint) next).getX() == id) {
                    obj = next;
                    break;
                }
            } else {
                break;
            }
        }
        return (IntPoint) obj;
    }

    public final void loadFromJson(JSONObject json) {
        Intrinsics.checkNotNullParameter(json, StringDecoder2.decode(""));
        try {
            JSONArray arr = json.optJSONArray(StringDecoder2.decode(""));
            if (arr != null) {
                int size = arr.length();
                if (size != 0) {
                    List<IntPoint> newRecords = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        JSONObject obj = arr.optJSONObject(i);
                        // Missing fields read as 0. A null entry throws, and the catch below
                        // swallows it before the list is touched.
                        newRecords.add(new IntPoint(obj.optInt(StringDecoder2.decode(""), 0), obj.optInt(StringDecoder2.decode(""), 0)));
                    }
                    // Cleared only after every entry has parsed, so a bad or empty array leaves
                    // the old records in place.
                    records.clear();
                    records.addAll(newRecords);
                    DebugRunner.INSTANCE.post(() -> saveRecords(arr));
                }
            }
        } catch (Exception e) {
        }
    }

    public final boolean isSupported() {
        return false;
    }

    private final JSONObject loadConfig() {
        return FeedbackMailHelper.INSTANCE.getPendingConfig();
    }

    private static final void saveRecords(JSONArray records) {
        Intrinsics.checkNotNullParameter(records, StringDecoder2.decode(""));
        Defaults defaults = Defaults.INSTANCE;
        AppLog2.debugMulti(defaults.getTag(), StringDecoder2.decode(""), StringDecoder2.decode("") + records);
    }

    private static final void trackPause() {
        AppLog2.debug(Defaults.INSTANCE.getTag(), StringDecoder2.decode(""));
    }

    private static final void trackResume() {
        AppLog2.debug(Defaults.INSTANCE.getTag(), StringDecoder2.decode(""));
    }
}
