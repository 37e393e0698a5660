/*
 * Turns a JSON array of records into TrackedEvent objects: parseItems walks the array, hands each
 * JSONObject to parseItem, and keeps only non-null results. parseItem reads an inner info object
 * plus a child array, with keys supplied by StringDecoder, and parseStringList converts nested
 * string arrays. Missing fields fall back to defaults rather than failing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final public class JsonUtils {
    public static final List<String> parseStringList(JSONArray items) {
        // Returns null, not an empty list, for a null or empty array; parseItem swaps those nulls
        // for CollectionUtils2.emptyList().
        if (items == null) {
            return null;
        }
        int cnt = items.length();
        if (cnt == 0) {
            return null;
        }
        ArrayList items2 = new ArrayList(cnt);
        for (int k=0; k<cnt; k++) {
            // Non-string entries are converted to text, e.g. the number 1 becomes "1".
            items2.add(items.optString(k));
        }
        return items2;
    }

    public static final List<TrackedEvent> parseItems(JSONArray array, String sessionId) {
        // The result is never null: bad input yields an empty or partial list.
        List<TrackedEvent> result = new ArrayList<>();

        // Any exception, such as a JSONException from get, ends the loop; items parsed before it
        // are kept and returned.
        try {
            if (array != null && array.length() > 0) {
                int count = array.length();
                for (int i = 0; i < count; i++) {
                    Object item = array.get(i);
                    // Entries that are not JSONObjects, such as strings or nested arrays, are
                    // skipped silently.
                    if (item != null && item instanceof JSONObject) {
                        TrackedEvent data = parseItem((JSONObject) item, sessionId);
                        if (data != null) {
                            result.add(data);
                        }
                    }
                }
            }
        } catch (Exception e) {
        	e.printStackTrace();
        }
        return result;
    }

    private static final TrackedEvent parseItem(JSONObject item, String sessionId) throws JSONException {
        JSONObject infoJson = item.optJSONObject(StringDecoder.decode(""));
        // Without the info object the whole item is dropped.
        if (infoJson == null) {
            return null;
        }
        String title = infoJson.optString(
                StringDecoder.decode(""),
                ""
        );
        String filePath = infoJson.optString(
                StringDecoder.decode(""),
                ""
        );
        String appKey = infoJson.optString(
                StringDecoder.decode(""),
                ""
        );
        int type = infoJson.optInt(
                StringDecoder.decode(""),
                0
        );
        String eventName = infoJson.optString(
                StringDecoder.decode(""),
                ""
        );
        String url = infoJson.optString(
                StringDecoder.decode(""),
                ""
        );
        long startTime = infoJson.optLong(
                StringDecoder.decode(""),
                0L
        );
        long createdAt = infoJson.optLong(
                StringDecoder.decode(""),
                0L
        );
        // -1.0 is the default when the duration key is absent or not numeric.
        double duration = infoJson.optDouble(
                StringDecoder.decode(""),
                -1.0
        );
        List<String> tags = parseStringList(infoJson.optJSONArray(
                StringDecoder.decode("")
        ));
        if (tags == null) {
            tags = CollectionUtils2.emptyList();
        }
        List<String> urls = parseStringList(infoJson.optJSONArray(
                StringDecoder.decode("")
        ));
        if (urls == null) {
            urls = CollectionUtils2.emptyList();
        }
        String referrer = infoJson.optString(StringDecoder.decode(""), StringDecoder.decode(""));
        long lastSeenAt = infoJson.optLong(StringDecoder.decode(""), 0L);
        // Children come from the outer item, not from infoJson; non-object entries are skipped and
        // missing keys become empty strings through optString.
        List<TripleKey> children = new ArrayList<>();
        JSONArray childJsonArr = item.optJSONArray(StringDecoder.decode(""));
        if (childJsonArr != null && childJsonArr.length() > 0) {
            int count = childJsonArr.length();
            for (int i = 0; i < count; i++) {
                Object item2 = childJsonArr.get(i);
                if (item2 != null && item2 instanceof JSONObject) {
                    JSONObject childJson = (JSONObject) item2;
                    String first = childJson.optString(StringDecoder.decode(""));
                    String second = childJson.optString(StringDecoder.decode(""));
                    String third = childJson.optString(StringDecoder.decode(""));
                    children.add(new TripleKey(first, second, third));
                }
            }
        }
        // Validation runs only after everything is read: a type of 0 (also the default when
        // missing) or a negative createdAt discards the item, e.g. type=2, createdAt=-5 returns
        // null.
        if (type <= 0 || createdAt < 0) {
            return null;
        }
        TrackedEvent data = new TrackedEvent(type);
        // Every TrackedEvent gets the sessionId passed to parseItems.
        data.setSessionId(sessionId);
        data.setEventName(eventName);
        data.setAppKey(appKey);
        data.setDuration(duration);
        data.setTitle(title);
        data.setTags(tags);
        data.setUrls(urls);
        data.setCreatedAt(createdAt);
        data.setStartTime(startTime);
        data.setFilePath(filePath);
        data.setUrl(url);
        data.setReferrer(referrer);
        data.setChildren(children);
        data.setLastSeenAt(lastSeenAt);
        return data;
    }
}
