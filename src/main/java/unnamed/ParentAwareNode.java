/*
 * A JsonPagedList node that keeps its parent only through a WeakReference, so the child does not
 * keep the parent reachable. getParent returns null both when no parent was set and when the
 * parent has been collected. Parsed items are ignored. toString gives the JSON text, or a decoded
 * fallback string when json is null.
 */
package unnamed;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class ParentAwareNode extends JsonPagedList {
    WeakReference<JsonPagedList> parentRef;

    private static int accessFlag() {
        return 1;
    }

    @Override
    public void onItemParsed(int index, JSONObject itemJson) {
    }

    public JsonPagedList getParent() {
        accessFlag();
        WeakReference<JsonPagedList> parentRef = this.parentRef;
        if (parentRef == null) {
            return null;
        }
        // get() returns null once the parent has been garbage-collected.
        return parentRef.get();
    }

    public void setParent(JsonPagedList node) {
        accessFlag();
        // A null argument clears the reference instead of wrapping null.
        if (node == null) {
            this.parentRef = null;
        } else {
            this.parentRef = new WeakReference<>(node);
        }

    }

    @Override
    public String toString() {
        JSONObject json = this.json;
        return json != null ? json.toString() : StringDecoder.decode(StringDecoder2.decode(""));
    }
}
