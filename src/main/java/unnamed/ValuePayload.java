/*
 * Immutable options object serialized to JSON; its only constructor sets no value, enabled to true
 * and the given target. toJson writes the has-value flag, the float only when one is present, the
 * enabled flag and the target. A JSONException is logged, and the partly filled object is still
 * returned.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

final public class ValuePayload {
    final private boolean hasValue;
    final private Float floatValue;

    final private boolean enabled;
    final private PayloadTarget target;

    public ValuePayload(PayloadTarget target){
        this.hasValue = false;
        this.floatValue = null;
        this.enabled = true;
        this.target = target;
    }

    public final JSONObject toJson() {
        JSONObject opts = new JSONObject();
        try {
            opts.put(StringDecoder2.decode(""), this.hasValue);
            // Skipping the put when hasValue is false keeps the null floatValue out of the output.
            if (hasValue) {
                opts.put(StringDecoder2.decode(""), this.floatValue);
            }
            opts.put(StringDecoder2.decode(""), this.enabled);
            opts.put(StringDecoder2.decode(""), this.target);
        } catch (JSONException e) {
            ErrorLogger.logException(StringDecoder2.decode(""), e);
        }
        return opts;
    }
}
