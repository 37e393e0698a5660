/*
 * Reads one string field from a nested object of the root config section. Returns an empty string
 * when that nested object is absent; optString already gives an empty string for a missing field.
 */
package unnamed;

import org.json.JSONObject;

final class DefaultCodeLoader extends LambdaBase<String> implements ResultSupplier<String> {
    public static final DefaultCodeLoader INSTANCE = new DefaultCodeLoader();

    DefaultCodeLoader() {
        super(0);
    }

    @Override
    public final String invoke() {
        JSONObject object = JsonConfig.jsonOf(JsonConfig.INSTANCE).optJSONObject(StringDecoder2.decode("Lzk="));
        String value;
        if (object != null) {
            value = object.optString(StringDecoder2.decode("KjwrOwAO"));
        } else {
            value = null;
        }
        return value == null ? "" : value;
    }
}
