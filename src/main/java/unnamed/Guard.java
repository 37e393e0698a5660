/*
 * Builds the JSON objects that describe measured views: frames converted to dp, session ids,
 * not-visible reasons, nested child views, obstruction changes and a completion timestamp. install
 * must run first to set the density; until then frames stay in raw pixels. Every write goes
 * through put, which logs JSON errors instead of throwing them. isSameJson compares two finished
 * trees while ignoring the timestamp that finish adds, so an unchanged tree counts as equal.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The measurement JSON: views' frames, ids, hidden reasons, children and changes. */
public final class Guard {
    /**
     * Pixels per dp. It is 1 until install runs, and create divides every coordinate by it.
     */
    private static float density = 1f;

    private Guard() {
    }

    /** Learns the screen density, to give frames in dp. */
    public static void install(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // A zero or negative density falls back to 1, so create never divides by zero or flips the
        // sign of a frame.
        density = metrics.density <= 0 ? 1f : metrics.density;
    }

    /**
     * A ValuePayload is stored as its toJson form. On a JSONException the key is left unset and
     * the error goes to ErrorLogger, so callers never see the exception.
     */
    public static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value instanceof ValuePayload ? ((ValuePayload) value).toJson() : value);
        } catch (JSONException e) {
            ErrorLogger.logException("json put " + key, e);
        }
    }

    /** A frame in dp. */
    public static JSONObject create(int left, int top, int width, int height) {
        JSONObject json = new JSONObject();
        // Example at density 2.0: left 300 and width 100 become x 150 and width 50.
        put(json, "x", left / density);
        put(json, "y", top / density);
        put(json, "width", width / density);
        put(json, "height", height / density);
        return json;
    }

    public static void putId(JSONObject json, String id) {
        put(json, "adSessionId", id);
    }

    public static void putHiddenReason(JSONObject json, String reason) {
        put(json, "notVisibleReason", reason);
    }

    public static void addChild(JSONObject parent, JSONObject child) {
        // The childViews array is created on the first child; later children are appended to the
        // same array.
        JSONArray children = parent.optJSONArray("childViews");
        if (children == null) {
            children = new JSONArray();
            put(parent, "childViews", children);
        }
        children.put(child);
    }

    public static void putChanges(JSONObject json, TransitionMaps.ViewChanges changes) {
        // Stored as text through String.valueOf, which writes "null" when changes is null.
        put(json, "friendlyObstructions", String.valueOf(changes));
    }

    /** Marks the tree as complete. */
    public static void finish(JSONObject json) {
        put(json, "timestamp", System.currentTimeMillis());
    }

    /** Whether two trees hold the same views (their timestamps aside). */
    public static boolean isSameJson(JSONObject a, JSONObject b) {
        // Two null trees are equal; a null tree and a non-null tree are not.
        if (a == null || b == null) {
            return a == b;
        }
        JSONObject first = copyWithout(a);
        JSONObject second = copyWithout(b);
        return first.toString().equals(second.toString());
    }

    private static JSONObject copyWithout(JSONObject json) {
        try {
            // Reparsing the text gives a separate copy, so removing the timestamp does not touch
            // the caller's tree. If parsing fails the result is an empty object.
            JSONObject copy = new JSONObject(json.toString());
            copy.remove("timestamp");
            return copy;
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
