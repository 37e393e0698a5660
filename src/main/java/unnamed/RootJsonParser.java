/*
 * Loads the config JSON text for the app context, parses it and returns one nested section. Any
 * exception while loading or parsing yields an empty JSONObject; a missing section yields null
 * from optJSONObject.
 */
package unnamed;

import org.json.JSONObject;

final class RootJsonParser extends LambdaBase<JSONObject> implements ResultSupplier<JSONObject> {
    public static final RootJsonParser INSTANCE = new RootJsonParser();

    RootJsonParser() {
        super(0);
    }

    @Override
    public final JSONObject invoke() {
        try {
            String configJson = FeedbackMailHelper.INSTANCE.getConfigJson(ContextProvider2.instance.getContext());
            return new JSONObject(configJson).optJSONObject(StringDecoder2.decode(""));
        } catch (Exception e) {
            return new JSONObject();
        }
    }
}
