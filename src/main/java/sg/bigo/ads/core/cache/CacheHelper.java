/*
 * Static helpers for the upload queue: one prunes stale entries from both the list and CacheStore,
 * the other turns entries into a JSON array.
 */
package sg.bigo.ads.core.cache;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Helpers of the report upload queue. */
final class CacheHelper {
    private CacheHelper() {
    }

    /** Drops (from the list and the store) the events older than expireMillis. */
    static void removeExpired(List<CacheEntry> entries, long expireMillis) {
        long now = System.currentTimeMillis();
        List<CacheEntry> expired = new ArrayList<>();
        Iterator<CacheEntry> it = entries.iterator();
        while (it.hasNext()) {
            CacheEntry entry = it.next();
            // An expireMillis of zero or less keeps everything. With expireMillis 1000 and
            // expireTime 5000, an entry goes at now 6001 but stays at 6000. Removing through the
            // iterator lets the list shrink mid-loop.
            if (expireMillis > 0 && now - entry.expireTime > expireMillis) {
                expired.add(entry);
                it.remove();
            }
        }
        if (!expired.isEmpty()) {
            CacheStore.deleteAll(expired);
        }
    }

    static JSONArray toJsonArray(List<CacheEntry> entries) {
        JSONArray array = new JSONArray();
        for (CacheEntry entry : entries) {
            JSONObject json = new JSONObject();
            try {
                json.put("url", entry.url);
                json.put("status", entry.status);
                json.put("kind", entry.kind);
                json.put("flags", entry.flags);
                json.put("time", entry.expireTime);
                json.put("seq", entry.sequence);
                // putOpt leaves the key out when the value is null. A JSONException stops filling,
                // but the partly filled object is still added.
                json.putOpt("ext", entry.extraJson);
                json.putOpt("sign", entry.signature);
            } catch (JSONException ignored) {
            }
            array.put(json);
        }
        return array;
    }
}
