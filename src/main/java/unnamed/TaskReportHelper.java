/*
 * Reads an array of page entries from a JSON object and parses each entry into a node. For pages
 * whose ids are in the configured keyed set, it logs the page's configured name and id. The log is
 * at debug level when the total is zero, and at error level with the total appended otherwise.
 * Nothing happens unless AppLogger2 is enabled. A missing array or an empty or null keyed set logs
 * an error and stops, and any exception is caught and logged with its message.
 */
package unnamed;

import android.content.Context;

import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class TaskReportHelper {

    public static void report(Context context, JSONObject jsonObject) {
        getSwitchValue();

        if(!AppLogger2.isEnabled()) {
            return;
        }
        try {
            JSONArray jsonArray = jsonObject.optJSONArray(StringDecoder.decode(Strings2.decode("")));
            if (jsonArray == null) {
                AppLogger2.e(StringDecoder.decode(Strings2.decode("")));
                return;
            }
            // Keyed ids and names come from the same ConfigManager2 instance for this context and
            // are read once, before the loop.
            Set<Integer> keyedIds = ConfigManager2.getInstance(context).getKeyedIds();
            if (keyedIds == null || keyedIds.size() == 0) {
                AppLogger2.e(StringDecoder.decode(Strings2.decode("")));
                return;
            }
            Map<Integer, String> idToName = ConfigManager2.getInstance(context).getIdToName();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.optJSONObject(i);
                JsonPagedList node = new ParentAwareNode();
                node.parse(json);

                int page = node.getPage();
                if (keyedIds.contains(page)) {
                    // Map.get returns null when the page has no configured name, and that null is
                    // passed to the logger as is.
                    String s = idToName.get(page);
                    int total = node.getTotal();
                    if (total == 0) {
                        AppLogger2.d(StringDecoder.decode(Strings2.decode("")), s, StringDecoder.decode(Strings2.decode("")), String.valueOf(page), StringDecoder.decode(Strings2.decode("")));
                    } else {
                        AppLogger2.e(StringDecoder.decode(Strings2.decode("")), s, StringDecoder.decode(Strings2.decode("")), String.valueOf(page), StringDecoder.decode(Strings2.decode("")) + total);
                    }
                }
            }
        } catch (Exception e) {
            // A single failure, for example while parsing one entry, ends the loop, so later
            // entries are not reported.
            AppLogger2.e(StringDecoder.decode(Strings2.decode("")) + e.getMessage());
        }

    }

    private static int getSwitchValue() {
        return 1;
    }
}
