package unnamed;

import androidx.annotation.VisibleForTesting;

import org.json.JSONObject;

/**
 * Holds JSON data and hands a background task that uses it to its executor.
 */
public final class JsonDataHolder implements JsonTask.JsonAccessor {
    private JSONObject data;

    final SerialExecutor owner;

    public JsonDataHolder(SerialExecutor owner) {
        this.owner = owner;
    }

    @Override
    @VisibleForTesting
    public final JSONObject getJson() {
        return this.data;
    }

    @Override
    @VisibleForTesting
    public final void setJson(JSONObject data) {
        this.data = data;
    }

    public final void requestData() {
        this.owner.execute(new BackgroundTask(this));
    }
}
