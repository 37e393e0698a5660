/*
 * Converts a map's entries into a list of Pair objects, in the map's iteration order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class MapsBase {
    // Map.toList(): the entries as pairs
    public static List toEntryList(Map map) {
        // Presized to the entry count; a null map throws NullPointerException here.
        List<Pair> list = new ArrayList<>(map.size());
        for (Object o : map.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            list.add(new Pair(entry.getKey(), entry.getValue()));
        }
        return list;
    }
}
