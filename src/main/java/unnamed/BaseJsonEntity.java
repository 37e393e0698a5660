/*
 * Abstract JsonTask base that stores a JSON object, a creation time and its own copy of the key
 * set, so later changes to the caller's set do not reach it.
 */
package unnamed;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class BaseJsonEntity extends JsonTask {
    protected final HashSet<String> keys;
    protected final JSONObject json;
    protected final long createdAt;

    public BaseJsonEntity(JsonTask.JsonAccessor helper, HashSet<String> keys, JSONObject json, long createdAt) {
        super(helper);
        this.keys = new HashSet<>(keys);
        this.json = json;
        this.createdAt = createdAt;
    }
}
