/*
 * Looks up a nested object in the root config section and returns one of its string fields. If the
 * object is missing, the result is an empty string rather than null.
 */
package unnamed;

import org.json.JSONObject;

final class DefaultNameLoader extends LambdaBase<String> implements ResultSupplier<String> {
    public static final DefaultNameLoader INSTANCE = new DefaultNameLoader();

    DefaultNameLoader() {
        super(0);
    }

    @Override
    public final String invoke() {
        JSONObject object = JsonConfig.jsonOf(JsonConfig.INSTANCE).optJSONObject(StringDecoder2.decode(""));
        String value;
        if (object != null) {
            value = object.optString(StringDecoder2.decode(""));
        } else {
            value = null;
        }
        return value == null ? "" : value;
    }
}
